// Stand-in for the smartad ad SDK wrapper's reward result (an ad service, not rebuilt here).
package com.draveto.module.smartad;

public interface RewardCallback {
    void onResult(boolean success);
}
