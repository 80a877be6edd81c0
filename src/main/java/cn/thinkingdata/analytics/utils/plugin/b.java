/*
 * Callback that dispatches the held plugin event to the given SDK instance through c.a, then
 * flushes that instance so the event is sent at once.
 */
package cn.thinkingdata.analytics.utils.plugin;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;
import cn.thinkingdata.analytics.n;

/**
 * 派发插件事件后立即 flush 的回调。
 */
public final class b implements n {

    public final a a;

    public b(a data) {
        this.a = data;
    }

    @Override
    public final void a(ThinkingAnalyticsSDK sdk) {
        c.a(a, sdk);
        sdk.flush();
    }
}
