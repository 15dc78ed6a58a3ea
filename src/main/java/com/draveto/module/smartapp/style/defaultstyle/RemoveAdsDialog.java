/*
 * Shows a full-screen dialog offering to remove ads through whichever purchase items match
 * "remove_ads". When the view is created it attaches every item from PurchaseManager to the
 * activity, keeps the matching ones in ads, releases the rest, and onDestroyView later releases
 * those kept. With exactly one match it fills the message and pay button with that item's price
 * and starts the purchase on tap; on success it stores ads_enabled as false, refreshes AdManager,
 * dismisses and reports true. The no button dismisses and reports false.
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

import com.draveto.module.smartad.AdManager;

import java.util.ArrayList;

import lib.shared.core.purchase.PurchaseManager;
import lib.shared.core.purchase.PurchaseItem;
import lib.shared.core.prefs.Prefs;

public class RemoveAdsDialog extends DialogFragment {

    /**
     * Gets false from the no button and true only when the purchase callback reports success.
     */
    interface RemoveAdsCallback {
        void onResult(boolean succeed);
    }

    /**
     * Null means results are dropped; every call site checks it before calling.
     */
    private RemoveAdsCallback listener = null;

    /**
     * This holds only the providers that support "remove_ads". Every provider put here is released
     * in onDestroyView.
     */
    private final ArrayList<PurchaseItem> ads = new ArrayList<>();

    public RemoveAdsDialog() {
        super(R.layout.dialog_smartapp_defaultstyle_remove_ads);
    }

    public void setListener(RemoveAdsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        for (PurchaseItem ad : ads) {
            ad.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // MATCH_PARENT width and height make the dialog window fill the screen. The transparent
            // background lets the layout draw its own frame.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        // Routing dismiss through dismissAllowingStateLoss lets the click handlers and the
        // purchase callback close the dialog even after the activity has saved its state, where a
        // plain dismiss would throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        v.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onResult(false);
            }
        });

        // Emptied first because a fragment can build its view again after onDestroyView, and the
        // items released there would otherwise stay in the list beside the newly attached ones.
        ads.clear();
        for (PurchaseItem ad : PurchaseManager.getInstance().getItems()) {
            // Each item is attached before matches is asked, so non-matching items are attached
            // too and then released at once.
            ad.attach(requireActivity());
            if (ad.matches("remove_ads")) {
                ads.add(ad);
            } else {
                ad.release();
            }
        }
        // With no matching item the yes button gets no click handler and the message keeps its
        // layout text.
        if (ads.size() == 1) {
            final PurchaseItem ad = ads.get(0);
            // The price goes through String.valueOf and fills the format argument of both the
            // message and the button label.
            String price = String.valueOf(ad.getPrice("remove_ads"));
            ((TextView) v.findViewById(R.id.message)).setText(getString(R.string.smartapp_default_style_remove_ads_message, price));
            ((Button) v.findViewById(R.id.btn_yes)).setText(getString(R.string.smartapp_default_style_remove_ads_btn_pay, price));
            // A false result leaves the dialog open and the listener uncalled, so the user can tap
            // yes again or press no.
            v.findViewById(R.id.btn_yes).setOnClickListener(view -> ad.purchase("remove_ads", ret -> {
                if (ret) {
                    // The preference write and the AdManager refresh run before dismiss and the
                    // listener, so both are done by the time the caller hears true; requireContext
                    // throws IllegalStateException if the fragment is detached when the result
                    // arrives.
                    Prefs.putBoolean(requireContext(), "ads_enabled", false);
                    AdManager.refresh(requireContext());
                    dismiss();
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
