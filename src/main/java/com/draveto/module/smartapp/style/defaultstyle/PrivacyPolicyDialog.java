/*
 * Non-cancelable, full-screen consent dialog whose message embeds the terms-of-service and
 * privacy-policy titles as tappable links. Each link opens SmartFragmentActivity hosting
 * WebFragment with data from WebDataProvider. The two buttons dismiss the dialog and then report
 * accept or decline through PrivacyCallback. The callback is only a field, so the host must set it
 * again whenever the dialog is recreated.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.draveto.module.smartapp.base.SmartFragmentActivity;
import com.draveto.module.smartapp.base.WebDataProvider;
import com.draveto.module.smartapp.base.WebFragment;

public class PrivacyPolicyDialog extends DialogFragment {

    interface PrivacyCallback {
        void onAccept();

        void onDecline();
    }

    private PrivacyCallback callback = null;

    public void setCallback(PrivacyCallback callback) {
        this.callback = callback;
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
        // Routing through dismissAllowingStateLoss lets a button tap close the dialog even after
        // the host has saved its state, instead of throwing.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_smartapp_defaultstyle_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set here rather than by the caller, so back presses and outside taps cannot close the
        // dialog; the user has to pick a button.
        setCancelable(false);

        String terms = getString(R.string.smartapp_default_style_privacy_policy_dialog_terms_service);
        String privacy = getString(R.string.smartapp_default_style_privacy_policy_dialog_privacy_policy);
        // The titles are passed as format arguments, so they appear word for word in the text and
        // can be found again with indexOf.
        String text = getString(R.string.smartapp_default_style_privacy_policy_dialog_message, terms, privacy);

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        // The format resource must use both arguments. indexOf returns the first occurrence, so a
        // title found at index 10 with length 5 is spanned from 10 to 15.
        int termsStart = text.indexOf(terms);
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(requireActivity(), SmartFragmentActivity.class);
                i.putExtra("extra_fragment_class_name", WebFragment.class.getName());
                i.putExtra("extra_data", WebDataProvider.termsOfService(requireContext()));
                startActivity(i);
            }
        };
        ssb.setSpan(termsSpan, termsStart, termsStart + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyStart = text.indexOf(privacy);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(requireActivity(), SmartFragmentActivity.class);
                i.putExtra("extra_fragment_class_name", WebFragment.class.getName());
                i.putExtra("extra_data", WebDataProvider.privacyPolicy(requireContext()));
                startActivity(i);
            }
        };
        // These spans respond to taps only because the TextView is given LinkMovementMethod right
        // after this.
        ssb.setSpan(privacySpan, privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) view.findViewById(R.id.message)).setText(ssb);
        ((TextView) view.findViewById(R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

        // Dismissing comes before the callback, so a host that finishes on accept does so with the
        // dialog already closing.
        view.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onAccept();
            }
        });
        view.findViewById(R.id.btn_no).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onDecline();
            }
        });
    }
}
