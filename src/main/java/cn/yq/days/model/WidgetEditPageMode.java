/*
 * Lists the four widget edit page modes and exposes them as Kotlin EnumEntries, which are built
 * once from values().
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WidgetEditPageMode {
    EVENT,
    PICTURE,
    SYSTEM,
    TIME;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WidgetEditPageMode> getEntries() {
        return entries;
    }
}
