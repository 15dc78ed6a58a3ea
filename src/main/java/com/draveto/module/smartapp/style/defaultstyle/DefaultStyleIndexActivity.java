/*
 * Launch screen that shows the splash ad, runs a remote check and asks for privacy consent on
 * first use. The two flags remoteChecked and privacyAccepted record those two events, and
 * tryInitAds calls MainLauncher.launch whenever both are true, whichever arrives last. Once
 * consent is stored under the first_install_versioncode preference, onPrivacyAccepted opens the
 * configured main activity and finishes this screen.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.draveto.module.smartad.AdManager;
import com.draveto.module.smartapp.base.AppConfig;
import com.draveto.module.smartapp.base.AppInfoUtils;
import com.draveto.module.smartapp.base.MainLauncher;
import lib.shared.core.remote.RemoteChecker;
import lib.shared.core.prefs.Prefs;

public class DefaultStyleIndexActivity extends AppCompatActivity {

    private boolean remoteChecked = false;
    private boolean privacyAccepted = false;

    private void tryInitAds() {
        if (remoteChecked && privacyAccepted) {
            MainLauncher.launch(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature has to come before any content is set, so this runs ahead of
        // super.onCreate and setContentView; the action bar is then hidden straight away.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_smartapp_defaultstyle_index);

        AdManager.showSplash();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A fresh check starts on every onStart, so coming back to this screen repeats the
        // request.
        RemoteChecker checker = new RemoteChecker(this);
        checker.check(AppConfig.getInstance().remoteUrl, AppConfig.getInstance().channel,
                AppInfoUtils.getVersionCode(getApplicationContext()),
                enableAds -> {
                    // Either result sets remoteChecked, so launch waits only for privacy acceptance.
                    remoteChecked = true;
                    tryInitAds();
                });

        // The preference is a boolean that is true once the user has accepted; when it is missing
        // the dialog path is taken.
        if (Prefs.getBoolean(getApplicationContext(), "first_install_versioncode", false)) {
            onPrivacyAccepted();
        } else {

            TextView nameView = findViewById(R.id.name);
            nameView.setText(AppInfoUtils.getAppName(getApplicationContext()));
            ImageView iconView = findViewById(R.id.icon);
            iconView.setImageDrawable(AppInfoUtils.getAppIcon(getApplicationContext()));

            // A dialog still shown from before a stop or a rotation is reused and given the callback.
            PrivacyPolicyDialog shown = (PrivacyPolicyDialog) getSupportFragmentManager().findFragmentByTag("privacyPolicy");
            PrivacyPolicyDialog dialog = shown != null ? shown : new PrivacyPolicyDialog();
            // The callback lives only in a field and is not saved, so a restored dialog comes back
            // without one; setting it here on every start covers that case.
            dialog.setCallback(new PrivacyPolicyDialog.PrivacyCallback() {
                @Override
                public void onAccept() {
                    Prefs.putBoolean(getApplicationContext(), "first_install_versioncode", true);
                    onPrivacyAccepted();
                }

                @Override
                public void onDecline() {
                    // Declining stores nothing, so the dialog appears again on the next launch.
                    finish();
                }
            });
            if (shown == null) {
                dialog.show(getSupportFragmentManager(), "privacyPolicy");
            }
        }
    }

    protected void openMainActivity() {
        startActivity(new Intent(this, AppConfig.getInstance().mainActivity));
    }

    protected void onPrivacyAccepted() {
        // This must be set before tryInitAds, or a remote check that answered first would never
        // launch.
        privacyAccepted = true;
        tryInitAds();

        // This runs right after tryInitAds, so the main activity opens and this screen finishes
        // whether or not the remote check has answered yet.
        openMainActivity();
        finish();
    }
}
