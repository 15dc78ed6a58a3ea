/*
 * Full-screen dialog that unlocks a reward id either by payment or by a rewarded ad, and reports
 * success through PayCallback. onViewCreated binds the ad controller and wires the secondary
 * button to play an ad, or to cancel when no ad is available. It then attaches each purchase item,
 * keeping those that match the reward id and releasing the rest. Only a single match enables the
 * priced pay button. onDestroyView unbinds the controller and releases the kept items.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.draveto.module.smartad.AdController;
import com.draveto.module.smartad.AdManager;
import com.draveto.module.smartad.RewardCallback;
import lib.shared.core.purchase.PurchaseItem;
import lib.shared.core.purchase.PurchaseManager;

import java.util.ArrayList;

public class PayDialogFragment extends DialogFragment {

    interface PayCallback {
        void onResult(boolean success);
    }

    private PayCallback callback = null;
    /**
     * onViewCreated reads this value, so setRewardId has to be called before the dialog is shown
     * or this default is used.
     */
    private String rewardId = "reward_default";   // 解锁的特性名称

    private final AdController adManager;
    /**
     * Holds the items that match the reward id so that onDestroyView can release them; it is
     * refilled on every view creation.
     */
    private final ArrayList<PurchaseItem> pendingRewards;

    public PayDialogFragment() {
        super(R.layout.dialog_smartapp_defaultstyle_pay);

        this.adManager = AdManager.getController();
        this.pendingRewards = new ArrayList<>();
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroyView() {
        adManager.unbind();

        for (PurchaseItem item : pendingRewards) {
            item.release();
        }

        super.onDestroyView();
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        // Every close, including the ones after a successful reward or purchase, skips state
        // saving, so dismissing after the host has saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adManager.bind(this);

        if (adManager.isRewardAvailable(rewardId)) {
            adManager.preloadReward(rewardId);

            view.findViewById(R.id.btn_no).setOnClickListener(btn -> {
                // On success the dialog closes and the caller gets true; on failure the reward is
                // cancelled and the dialog stays open for another choice.
                RewardCallback callback = success -> {
                    if (success) {
                        dismiss();
                        if (PayDialogFragment.this.callback != null) {
                            PayDialogFragment.this.callback.onResult(true);
                        }
                    } else {
                        adManager.cancelReward();
                    }
                };

                // A false return from showReward is handled the same way as a failed reward.
                if (!adManager.showReward(rewardId, callback)) {
                    adManager.cancelReward();
                }
            });
        } else {
            ((TextView) view.findViewById(R.id.btn_no)).setText(android.R.string.cancel);
            // With no ad available this button reads Cancel, closes the dialog and reports false.
            view.findViewById(R.id.btn_no).setOnClickListener(btn -> {
                dismiss();
                if (PayDialogFragment.this.callback != null) {
                    PayDialogFragment.this.callback.onResult(false);
                }
            });
        }

        // Clearing first keeps a recreated view from holding items from the previous pass.
        pendingRewards.clear();
        for (PurchaseItem item : PurchaseManager.getInstance().getItems()) {
            item.attach(requireActivity());
            if (item.matches(rewardId)) {
                pendingRewards.add(item);
            } else {
                item.release();
            }
        }

        // With zero or several matches the pay button keeps its layout text and gets no listener.
        if (pendingRewards.size() == 1) {
            PurchaseItem item = pendingRewards.get(0);

            String price = String.valueOf(item.getPrice(rewardId));

            ((TextView) view.findViewById(R.id.message)).setText(getString(R.string.smartapp_default_style_pay_message, price));
            ((Button) view.findViewById(R.id.btn_yes)).setText(getString(R.string.smartapp_default_style_pay_btn_pay, price));
            // A failed purchase leaves the dialog open and does not call the callback.
            view.findViewById(R.id.btn_yes).setOnClickListener(btn -> item.purchase(rewardId, success -> {
                if (success) {
                    dismiss();
                    if (PayDialogFragment.this.callback != null) {
                        PayDialogFragment.this.callback.onResult(true);
                    }
                }
            }));
        }
    }
}
