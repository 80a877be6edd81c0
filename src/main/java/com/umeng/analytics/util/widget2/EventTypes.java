/*
 * Holds string constants that name event types and a placeholder, with one shared instance and a
 * private constructor.
 */
package com.umeng.analytics.util.widget2;

import org.jetbrains.annotations.NotNull;

public final class EventTypes {
    @NotNull
    public static final String SYSTEM_TYPE = "system";
    @NotNull
    public static final String CUSTOM_TYPE = "custom";
    @NotNull
    public static final String PLACEHOLDER = "###";

    @NotNull
    public static final EventTypes INSTANCE = new EventTypes();

    private EventTypes() {
    }
}
