/*
 * Common base for the app's activities that binds the shared ad controller and analytics tracker
 * to each activity for its lifetime. onCreate binds both and, only when AppConfig reports ads
 * enabled, does first-time ad and analytics setup and then opens ads. Analytics setup therefore
 * also depends on the ad switch. onDestroy unbinds analytics, then ads.
 */
package com.draveto.module.smartapp.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draveto.module.smartad.AdController;
import com.draveto.module.smartad.AdManager;
import lib.shared.core.analytics.Analytics;
import lib.shared.core.analytics.AnalyticsTracker;

public abstract class BaseActivity extends AppCompatActivity {

    public interface ActionCallback {
        void onComplete();
    }

    private final AdController adManager = AdManager.getController();
    private final AnalyticsTracker analytics = Analytics.getTracker();

    public void logEvent(String eventName) {
        analytics.logEvent(eventName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adManager.bind(this);
        analytics.bind(this);

        if (AppConfig.isAdEnabled(this)) {
            // Once AdManager reports it is initialized, later activities skip load and initAds and
            // only call openAds.
            if (!AdManager.isInitialized()) {
                adManager.load();
                AdManager.initAds();
            }
            AdManager.openAds();

            if (!Analytics.isInitialized()) {
                analytics.start();
                Analytics.initialize();
            }
        }
    }

    @Override
    protected void onDestroy() {
        analytics.unbind();
        adManager.unbind();

        super.onDestroy();
    }

    public AdController getAdManager() {
        return adManager;
    }
}
