/*
 * Holds the settings page's display name as a constant, behind a private constructor and
 * singleton.
 */
package com.umeng.analytics.util.constants;

import org.jetbrains.annotations.NotNull;

public final class PageNames {
    @NotNull
    public static final String pageSettings = "设置";   //设置页

    @NotNull
    public static final PageNames INSTANCE = new PageNames();

    private PageNames() {
    }
}
