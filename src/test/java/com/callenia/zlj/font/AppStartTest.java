/*
 * Checks what application start sets up under Robolectric: the config, the ad controller, the
 * analytics tracker and the pay option. It also checks that a stored ads-off switch is honoured
 * when the start runs again.
 */
package com.callenia.zlj.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.draveto.module.smartad.AdManager;
import com.draveto.module.smartapp.base.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.shared.core.analytics.Analytics;
import lib.shared.core.prefs.Prefs;
import lib.shared.core.purchase.PurchaseManager;

/**
 * Robolectric builds FontApplication from the manifest before each test, so its getConfig values
 * are already installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSetsConfigAdsAnalyticsAndPurchasesUp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FontApplication);
        assertEquals(MainActivity.class, AppConfig.getInstance().mainActivity);
        assertEquals("official", AppConfig.getInstance().channel);
        assertNotNull(AdManager.getController());
        assertNotNull(Analytics.getTracker());
        // The "remove_ads" pay option being present shows that purchases were registered during
        // start.
        assertTrue(PurchaseManager.getInstance().hasPayOption(app, "remove_ads"));
    }

    @Test
    public void storedAdsOffSwitchesAdsOffAtStart() {
        Application app = RuntimeEnvironment.getApplication();
        Prefs.putBoolean(app, "ads_enabled", false);
        // Running onCreate again repeats the start so that it reads the "ads_enabled" value just
        // stored as false.
        app.onCreate();
        AdManager.initAds();
        // Once the SDK is started, reward ads must still be unavailable because ads were switched
        // off.
        assertFalse(AdManager.getController().isRewardAvailable("reward_default"));
    }
}
