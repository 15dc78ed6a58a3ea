/*
 * Builds the main screen from the style module's layout and binds each entry to its action. About,
 * feedback, terms and privacy open through FragmentLauncher, the remove-ads view goes to
 * RemoveAdsHelper, and the unlock entry asks for gated access first.
 */
package com.callenia.zlj.font;

import android.os.Bundle;

import com.draveto.module.smartapp.style.defaultstyle.DefaultStyleBaseActivity;
import com.draveto.module.smartapp.style.defaultstyle.FragmentLauncher;
import com.draveto.module.smartapp.style.defaultstyle.R;
import com.draveto.module.smartapp.style.defaultstyle.RemoveAdsHelper;

/**
 * The main screen that the launch screen opens: an entry for each of the app's screens.
 */
public class MainActivity extends DefaultStyleBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.about).setOnClickListener(v -> FragmentLauncher.openAbout(this));
        findViewById(R.id.feedback).setOnClickListener(v -> FragmentLauncher.openFeedback(this));
        findViewById(R.id.terms_of_service).setOnClickListener(v -> FragmentLauncher.openTermsOfService(this));
        findViewById(R.id.privacy_policy).setOnClickListener(v -> FragmentLauncher.openPrivacyPolicy(this));
        // The remove-ads view gets no click listener here; it is handed to RemoveAdsHelper as a
        // whole.
        RemoveAdsHelper.bindRemoveAdsView(this, findViewById(R.id.remove_ads));
        // The analytics event sits inside the grant callback, so it is logged only when
        // requireAccess grants "reward_default", not on every click.
        findViewById(R.id.unlock).setOnClickListener(v ->
                requireAccess("reward_default", () -> logEvent("unlock_reward_default")));
    }
}
