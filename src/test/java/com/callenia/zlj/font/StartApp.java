/*
 * Starts the app the way a device would under Robolectric and prints what the first screen shows.
 * It starts a backend on the port of AppConfig's remoteUrl, finds the launcher activity through
 * the package manager's launch intent, builds it, and prints the application class, the launch
 * screen's name text and the privacy dialog's message.
 */
package com.callenia.zlj.font;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.draveto.module.smartapp.base.AppConfig;
import com.draveto.module.smartapp.style.defaultstyle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The app's start (README): Robolectric creates the application from the manifest, then this opens
 * the launcher activity, with the backend stand-in on the port of the app's settings, and prints
 * what the launch screen shows. Surefire runs it only when it is named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The port comes from remoteUrl, so that url must carry an explicit port; otherwise
        // Uri.getPort gives -1.
        BackendServer backend = new BackendServer(Uri.parse(AppConfig.getInstance().remoteUrl).getPort());
        try {
            // The launch intent resolves the launcher activity from the manifest, so the test does
            // not name the class itself.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            System.out.println("application: " + app.getClass().getName());
            System.out.println("launch screen: " + screen.getClass().getSimpleName() + ", app name: "
                    + ((TextView) screen.findViewById(R.id.name)).getText());
            // This expects that the launch screen has already shown a dialog with a message view;
            // if it has not, getLatestDialog returns null and the test throws.
            System.out.println("privacy dialog: "
                    + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText());
        } finally {
            // The backend is stopped even if building or printing throws, which frees its port.
            backend.stop();
        }
    }
}
