// Stand-in for lib.shared.core's analytics tracker (not rebuilt here): keeps each event in order
// and writes what it does to the log.
package lib.shared.core.analytics;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsTracker {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    public void bind(Activity activity) {
        this.activity = activity;
        Log.i("Analytics", "bind " + activity.getClass().getSimpleName());
    }

    public void unbind() {
        activity = null;
        Log.i("Analytics", "unbind");
    }

    public void start() {
        Log.i("Analytics", "start");
    }

    public void logEvent(String eventName) {
        events.add(eventName);
        Log.i("Analytics", "event " + eventName + (activity != null ? " in " + activity.getClass().getSimpleName() : ""));
    }

    public List<String> getEvents() {
        return events;
    }
}
