// Stand-in for lib.shared.core's analytics settings (not rebuilt here).
package lib.shared.core.analytics;

public class AnalyticsConfig {
    public String appKey;
    public String channel;
    public Class<?> providerClass;
}
