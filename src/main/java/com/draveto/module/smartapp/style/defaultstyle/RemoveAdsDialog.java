package com.draveto.module.smartapp.style.defaultstyle;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.c_2;

import com.draveto.module.smartad.AdManager;

import java.util.ArrayList;

import smart.module.base.pay.PayManager;
import smart.module.base.pay.PayProvider;
import smart.module.base.settings.SettingsStore;

public class RemoveAdsDialog extends c_2 {

    interface RemoveAdsCallback {
        void onResult(boolean succeed);
    }

    private RemoveAdsCallback listener = null;

    /**
     * This holds only the providers that support "remove_ads". Every provider put here is released
     * in a0.
     */
    private final ArrayList<PayProvider> ads = new ArrayList<>();

    public RemoveAdsDialog() {
        super(DefaultStyleLayouts.dialog_smartapp_defaultstyle_remove_ads);
    }

    public void setListener(RemoveAdsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a0() {
        // Providers that were rejected during view setup are already released there, so this loop
        // releases only the kept ones.
        for (PayProvider ad : ads) {
            ad.release();
        }
        super.a0();
    }

    @Override
    public void e0() {
        super.e0();
        Dialog dialog = x0();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // A width and height of -1 make the dialog window fill the screen. The transparent
            // background lets the layout draw its own frame.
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
        v.findViewById(DefaultStyleIds.btn_no).setOnClickListener(view -> {
            v0();
            if (listener != null) {
                listener.onResult(false);
            }
        });

        // The list is emptied so that every view creation starts with no kept providers.
        ads.clear();
        for (PayProvider ad : PayManager.getInstance().getProviders()) {
            ad.init(r0());
            if (ad.supports("remove_ads")) {
                ads.add(ad);
            } else {
                ad.release();
            }
        }
        // Price, message and pay action are wired only when exactly one provider remains. With
        // zero or several providers, btn_yes keeps its layout text and gets no listener here.
        if (ads.size() == 1) {
            final PayProvider ad = ads.get(0);
            String price = String.valueOf(ad.getPrice("remove_ads"));
            ((TextView) v.findViewById(DefaultStyleIds.message)).setText(a(DefaultStyleStrings.smartapp_default_style_remove_ads_message, new Object[]{price}));
            ((Button) v.findViewById(DefaultStyleIds.btn_yes)).setText(a(DefaultStyleStrings.smartapp_default_style_remove_ads_btn_pay, new Object[]{price}));
            v.findViewById(DefaultStyleIds.btn_yes).setOnClickListener(view -> ad.pay("remove_ads", ret -> {
                // A false result leaves the dialog open and the listener uncalled.
                if (ret) {
                    // The flag is written before AdManager.refresh, so the refresh runs after ads
                    // are switched off.
                    SettingsStore.putBoolean(s0(), "ads_enabled", false);
                    AdManager.refresh(s0());
                    v0();
                    if (listener != null) {
                        listener.onResult(true);
                    }
                }
            }));
        } else if (ads.size() > 1) {
            // several providers offer removal; none is picked here
        }
    }
}
