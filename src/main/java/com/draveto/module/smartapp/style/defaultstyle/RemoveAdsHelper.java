/*
 * Shows and wires a remove-ads entry point. isRemoveAdsPurchased is true when the ads_enabled
 * preference is true or missing and a pay option exists for remove_ads. bindRemoveAdsView hides
 * the view when that check is false and otherwise makes it open a RemoveAdsDialog. A successful
 * result from the dialog hides the view.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import lib.shared.core.purchase.PurchaseManager;
import lib.shared.core.prefs.Prefs;

public class RemoveAdsHelper {
    interface RemoveAdsCallback {
        void onResult(boolean success);
    }

    public static boolean isRemoveAdsPurchased(FragmentActivity activity) {
        return Prefs.getBoolean(activity, "ads_enabled", true)
                && PurchaseManager.getInstance().hasPayOption(activity, "remove_ads");
    }

    public static void showRemoveAdsDialog(FragmentActivity activity, RemoveAdsCallback callback) {
        RemoveAdsDialog dialog = new RemoveAdsDialog();
        dialog.setListener(unlocked -> {
            if (callback != null) {
                callback.onResult(unlocked);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "removeAdsDialog");
    }

    public static void bindRemoveAdsView(FragmentActivity activity, View view) {
        if (!isRemoveAdsPurchased(activity)) {
            view.setVisibility(View.GONE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }

        view.setOnClickListener(v -> {
            // Checked again at click time, because the preference or pay option may have changed
            // since binding; in that case the view is hidden instead of opening the dialog.
            if (!isRemoveAdsPurchased(activity)) {
                view.setVisibility(View.GONE);
                return;
            }

            showRemoveAdsDialog(activity, success -> {
                if (success) {
                    view.setVisibility(View.GONE);
                }
            });
        });
    }
}
