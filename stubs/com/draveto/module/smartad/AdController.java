// Stand-in for the smartad ad SDK wrapper's controller (an ad service, not rebuilt here): its
// reward ad runs to its end at once; writes what it does to the log.
package com.draveto.module.smartad;

import android.util.Log;

public class AdController {
    private Object host;

    public void bind(Object host) {
        this.host = host;
        Log.i("AdController", "bind " + host.getClass().getSimpleName());
    }

    public void unbind() {
        host = null;
        Log.i("AdController", "unbind");
    }

    public void attach(Object host) {
        bind(host);
    }

    public void destroy() {
        unbind();
    }

    public void load() {
        Log.i("AdController", "load");
    }

    public void preload(String id) {
        Log.i("AdController", "preload " + id);
    }

    public void preloadReward(String id) {
        preload(id);
    }

    public void cancel() {
        Log.i("AdController", "cancel");
    }

    public void cancelReward() {
        cancel();
    }

    /** A reward ad can be shown while ads are on and the SDK has started. */
    public boolean isRewardAvailable(String id) {
        return AdManager.isEnabled() && AdManager.isInitialized();
    }

    /** Runs the reward ad to its end, reporting true, when one is available. */
    public boolean showReward(String id, RewardCallback callback) {
        if (!isRewardAvailable(id)) {
            return false;
        }
        Log.i("AdController", "reward ad " + id + " watched");
        callback.onResult(true);
        return true;
    }
}
