// Stand-in for lib.shared.core's analytics provider (not rebuilt here): only its class is named.
package lib.shared.core.analytics.provider;

public class AnalyticsProvider {
}
