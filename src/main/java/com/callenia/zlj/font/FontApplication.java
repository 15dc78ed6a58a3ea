/*
 * Supplies QXApplication with this app's settings: a fixed key, the "official" channel, the remote
 * and feedback addresses from string resources, and MainActivity as the screen to open after
 * launch.
 */
package com.callenia.zlj.font;

import com.draveto.module.smartapp.app.QXApplication;
import com.draveto.module.smartapp.base.AppConfig;
import com.draveto.module.smartapp.style.defaultstyle.R;

/**
 * The app's application: its settings for QXApplication.
 */
public class FontApplication extends QXApplication {

    @Override
    public AppConfig getConfig() {
        AppConfig config = new AppConfig("font_app_key");
        config.channel = "official";
        // Both addresses are read from the style module's resources, so they can change without
        // touching this code.
        config.remoteUrl = getString(R.string.remote_url);
        config.feedbackUrl = getString(R.string.feedback_url);
        config.mainActivity = MainActivity.class;
        return config;
    }
}
