/*
 * Opens the system's app-details screen for this app.
 */
package com.draveto.module.smartapp.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class OperationLauncher {
    /**
     * Opens the system's app-details screen for this app.
     */
    public static void open(Activity activity) {
        // The data is a "package:" Uri carrying the app's own package name, which is the form
        // ACTION_APPLICATION_DETAILS_SETTINGS expects.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
