/*
 * Holds the app's settings in one static instance, which the application installs with setup and
 * everything else reads through getInstance. Only appKey is fixed at construction; the public
 * fields can be set at any time and are read when used. The ads switch is kept in Prefs, not in
 * this object.
 */
package com.draveto.module.smartapp.base;

import android.content.Context;

import lib.shared.core.prefs.Prefs;

/**
 * The app's settings, installed once by QXApplication and read everywhere through getInstance().
 */
public class AppConfig {
    /**
     * This field is null until setup runs, so getInstance returns null before the application has
     * installed a config.
     */
    private static AppConfig instance;

    private final String appKey;
    public String channel;
    public String remoteUrl;
    public String feedbackUrl;
    public Class<?> mainActivity;

    public AppConfig(String appKey) {
        this.appKey = appKey;
    }

    public static void setup(AppConfig config) {
        // A later call replaces the earlier instance; readers see the new one on their next
        // getInstance.
        instance = config;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Ads stay on until "ads_enabled" is stored as false.
     */
    public static boolean isAdEnabled(Context context) {
        return Prefs.getBoolean(context, "ads_enabled", true);
    }
}
