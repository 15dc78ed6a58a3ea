/*
 * Starts the ad SDK once per process after the launch screen allows it.
 */
package com.draveto.module.smartapp.base;

import android.app.Activity;

import com.draveto.module.smartad.AdManager;

public class MainLauncher {
    /**
     * Starts the ad SDK for the process once the launch screen allows it, unless it already runs.
     */
    public static void launch(Activity activity) {
        // The isInitialized check makes repeat calls harmless, so initAds runs only once however
        // many screens call launch.
        if (!AdManager.isInitialized()) {
            AdManager.initAds();
        }
    }
}
