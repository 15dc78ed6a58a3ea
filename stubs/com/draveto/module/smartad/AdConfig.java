// Stand-in for the smartad ad SDK wrapper's settings (an ad service, not rebuilt here).
package com.draveto.module.smartad;

public class AdConfig {
    public String appId;
    public Class<?> providerClass;
}
