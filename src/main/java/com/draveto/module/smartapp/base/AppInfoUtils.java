/*
 * Reads the running app's own version, name and icon. The version values come from the package
 * manager's PackageInfo; the name and icon come from ApplicationInfo.
 */
package com.draveto.module.smartapp.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Reads this app's own details from the package manager.
 */
public class AppInfoUtils {
    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask only for the basic PackageInfo fields, which already include the version
            // code and name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so the checked exception is rethrown
            // unchecked and callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static CharSequence getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
