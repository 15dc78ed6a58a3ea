/*
 * Process-wide startup for the app, where a subclass supplies the configuration through getConfig.
 * That configuration is installed first, because the ad, analytics and purchase setup below all
 * read the app key or channel from AppConfig.getInstance. onCreate then configures and registers
 * the ad manager with TtAdProvider, the analytics service and the purchase manager, and turns ads
 * off when the stored ads_enabled preference is false. onTerminate releases analytics and then ads
 * before the superclass call.
 */
package com.draveto.module.smartapp.app;

import android.app.Application;

import com.draveto.module.smartad.AdConfig;
import com.draveto.module.smartad.AdManager;
import com.draveto.module.smartad.ttad.TtAdProvider;
import com.draveto.module.smartapp.base.AppConfig;

import lib.shared.core.analytics.Analytics;
import lib.shared.core.analytics.AnalyticsConfig;
import lib.shared.core.analytics.provider.AnalyticsProvider;
import lib.shared.core.purchase.PurchaseManager;
import lib.shared.core.purchase.provider.BillingProvider;
import lib.shared.core.prefs.Prefs;

public abstract class QXApplication extends Application {

    public abstract AppConfig getConfig();

    @Override
    public void onCreate() {
        super.onCreate();

        // Must stay first: moving any block below above this line would read an uninstalled
        // configuration.
        AppConfig.setup(getConfig());

        AdConfig adConfig = new AdConfig();
        adConfig.appId = AppConfig.getInstance().getAppKey();
        adConfig.providerClass = TtAdProvider.class;
        AdManager.init(adConfig);
        AdManager.register(this);

        AnalyticsConfig analyticsConfig = new AnalyticsConfig();
        analyticsConfig.appKey = AppConfig.getInstance().getAppKey();
        analyticsConfig.channel = AppConfig.getInstance().channel;
        analyticsConfig.providerClass = AnalyticsProvider.class;
        Analytics.init(analyticsConfig);
        Analytics.register(this);

        PurchaseManager pm = PurchaseManager.getInstance();
        pm.initialize();
        pm.registerProvider(BillingProvider.class);
        pm.setChannel(AppConfig.getInstance().channel);

        // A missing preference counts as true, so ads stay on until something stores false.
        if (!Prefs.getBoolean(this, "ads_enabled", true)) {
            AdManager.disableAds(this);
        }
    }

    @Override
    public void onTerminate() {
        Analytics.release(this);
        AdManager.release(this);

        super.onTerminate();
    }
}
