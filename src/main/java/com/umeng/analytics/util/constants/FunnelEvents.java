/*
 * Holds analytics event names as string constants, each with a comment giving its meaning.
 * INSTANCE and the private constructor make it a single shared object that no other code can
 * construct.
 */
package com.umeng.analytics.util.constants;

import org.jetbrains.annotations.NotNull;

public final class FunnelEvents {
    public static final FunnelEvents INSTANCE = new FunnelEvents();

    @NotNull
    public static final String eventLaunch = "launch";          //启动事件

    @NotNull
    public static final String eventWelcomeFunnel = "welcome_funnel";   //欢迎页事件

    @NotNull
    public static final String eventOnboardingFunnel = "onboarding_funnel";     //引导页漏斗事件

    @NotNull
    public static final String eventItemSearch = "item_search";     //搜索事件

    @NotNull
    public static final String eventUiLaunch = "ui_launch";   //界面加载

    @NotNull
    public static final String eventUiClick = "ui_click";   //界面点击事件

    private FunnelEvents() {
    }
}
