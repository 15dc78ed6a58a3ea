// Stand-in for the smartad ad SDK wrapper (an ad service, not rebuilt here): keeps whether ads are
// on and started for the process, shows no ad, and writes what it does to the log.
package com.draveto.module.smartad;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import lib.shared.core.prefs.Prefs;

public class AdManager {
    private static AdController controller;
    private static boolean enabled;
    private static boolean initialized;

    /** Sets the SDK up anew for the process: ads on, not yet started. */
    public static void init(AdConfig config) {
        controller = new AdController();
        enabled = true;
        initialized = false;
        Log.i("AdManager", "init " + config.appId + " with " + config.providerClass.getSimpleName());
    }

    public static void register(Application application) {
        Log.i("AdManager", "register " + application.getPackageName());
    }

    public static void release(Application application) {
        Log.i("AdManager", "release " + application.getPackageName());
    }

    public static void disableAds(Context context) {
        enabled = false;
        Log.i("AdManager", "ads disabled");
    }

    /** Switches ads off when "ads_enabled" is stored false. */
    public static void refresh(Context context) {
        if (!Prefs.getBoolean(context, "ads_enabled", true)) {
            disableAds(context);
        }
    }

    static boolean isEnabled() {
        return enabled;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initAds() {
        initialized = true;
        Log.i("AdManager", "initAds");
    }

    public static void openAds() {
        Log.i("AdManager", "openAds");
    }

    public static void showSplash() {
        Log.i("AdManager", "showSplash");
    }

    public static AdController getController() {
        return controller;
    }

    public static AdController createController() {
        return new AdController();
    }
}
