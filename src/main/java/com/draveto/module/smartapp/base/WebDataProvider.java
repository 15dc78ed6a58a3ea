/*
 * Gives the addresses of the terms of service and privacy policy pages, which load from files in
 * the app's assets.
 */
package com.draveto.module.smartapp.base;

import android.content.Context;

/**
 * The addresses of the terms of service and privacy policy pages, shipped in the app's assets.
 */
public class WebDataProvider {
    public static String termsOfService(Context context) {
        // The context is not used; the address is the same on every call.
        return "file:///android_asset/terms_of_service.html";
    }

    public static String privacyPolicy(Context context) {
        return "file:///android_asset/privacy_policy.html";
    }
}
