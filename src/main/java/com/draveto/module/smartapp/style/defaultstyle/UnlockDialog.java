/*
 * Shows a full-screen dialog that offers a rewarded ad behind its yes button. Each instance
 * creates its own AdController as a field, attaches it and preloads the rewardType ad when the
 * view is created, and destroys it in onDestroyView. Tapping yes asks the controller to show the
 * reward; a true reward dismisses and reports true. The no button dismisses and reports false.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.draveto.module.smartad.AdController;
import com.draveto.module.smartad.AdManager;
import com.draveto.module.smartad.RewardCallback;

public class UnlockDialog extends DialogFragment {

    interface UnlockCallback {
        void onResult(boolean succeed);
    }

    private UnlockCallback listener = null;

    /**
     * Change this before the view is created, because the preload in onViewCreated uses the value
     * present at that time.
     */
    private String rewardType = "reward_default";

    /**
     * The controller is created with the dialog and destroyed in onDestroyView, so each dialog
     * instance owns one controller.
     */
    private final AdController adManager = AdManager.createController();

    public UnlockDialog() {
        super(R.layout.dialog_smartapp_defaultstyle_unlock);
    }

    public void setListener(UnlockCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        // The controller is released with the view, while it is created only once per instance, by
        // the field initializer.
        adManager.destroy();
        super.onDestroyView();
    }

    /**
     * rewardType is also read at each yes tap, so a change after the view exists reaches
     * showReward but not the earlier preload.
     */
    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Same as the remove-ads dialog: the window fills the screen and its background is
            // transparent.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        // The state-loss variant lets the reward callback close the dialog even after the activity
        // has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Attaching comes first, so the controller has this fragment before the preload starts.
        adManager.attach(this);
        adManager.preload(rewardType);
        v.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onResult(false);
            }
        });

        v.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            // The cast fixes the lambda's target type as RewardCallback. Both failure paths, a
            // false return from showReward and a false reward result, end in adManager.cancel and
            // keep the dialog open with the listener uncalled, so the user can tap yes again or
            // no.
            if (!adManager.showReward(rewardType, (RewardCallback) ret -> {
                if (ret) {
                    dismiss();
                    if (listener != null) {
                        listener.onResult(true);
                    }
                } else {
                    adManager.cancel();
                }
            })) {
                adManager.cancel();
            }
        });
    }
}
