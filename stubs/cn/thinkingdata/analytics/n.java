// Stand-in for the ThinkingData SDK's per-instance action (one call on an SDK instance).
package cn.thinkingdata.analytics;

public interface n {
    void a(ThinkingAnalyticsSDK sdk);
}
