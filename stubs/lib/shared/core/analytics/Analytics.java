// Stand-in for lib.shared.core's analytics service (not rebuilt here): keeps its state in the
// process and writes what it does to the log.
package lib.shared.core.analytics;

import android.app.Application;
import android.util.Log;

public class Analytics {
    private static AnalyticsConfig config;
    private static AnalyticsTracker tracker;
    private static boolean initialized;

    /** Sets the service up anew for the process, with a fresh tracker. */
    public static void init(AnalyticsConfig analyticsConfig) {
        config = analyticsConfig;
        tracker = new AnalyticsTracker();
        initialized = false;
        Log.i("Analytics", "init " + config.appKey + " channel " + config.channel
                + " with " + config.providerClass.getSimpleName());
    }

    public static void register(Application application) {
        Log.i("Analytics", "register " + application.getPackageName());
    }

    public static void release(Application application) {
        Log.i("Analytics", "release " + application.getPackageName());
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize() {
        initialized = true;
        Log.i("Analytics", "initialized");
    }

    public static AnalyticsTracker getTracker() {
        return tracker;
    }
}
