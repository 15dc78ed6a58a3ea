package com.draveto.module.smartapp.style.defaultstyle;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.c_2;

import com.draveto.module.smartad.AdController;
import com.draveto.module.smartad.AdManager;
import com.draveto.module.smartad.RewardCallback;

public class UnlockDialog extends c_2 {

    interface UnlockCallback {
        void onResult(boolean succeed);
    }

    private UnlockCallback listener = null;

    /**
     * Change this before the view is created, because the preload in a(...) uses the value present
     * at that time.
     */
    private String rewardType = "reward_default";

    /**
     * The controller is created with the dialog and destroyed in a0, so each dialog instance owns
     * one controller.
     */
    private final AdController adManager = AdManager.createController();

    public UnlockDialog() {
        super(DefaultStyleLayouts.dialog_smartapp_defaultstyle_unlock);
    }

    public void setListener(UnlockCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a0() {
        adManager.destroy();
        super.a0();
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    @Override
    public void e0() {
        super.e0();
        Dialog dialog = x0();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void v0() {
        w0();
    }

    @Override
    public void a(View v, Bundle savedInstanceState) {
        super.a(v, savedInstanceState);
        // The controller is attached before the preload, so it has a host when the preload starts.
        adManager.attach(this);
        adManager.preload(rewardType);
        v.findViewById(DefaultStyleIds.btn_no).setOnClickListener(view -> {
            v0();
            if (listener != null) {
                listener.onResult(false);
            }
        });

        v.findViewById(DefaultStyleIds.btn_yes).setOnClickListener(view -> {
            // If showReward returns false, or the reward result is false, the controller is
            // cancelled and the dialog stays open. The listener is called only on success.
            if (!adManager.showReward(rewardType, (RewardCallback) ret -> {
                if (ret) {
                    v0();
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
