/*
 * Names the two system text colors, BLACK and WHITE, and exposes them as a shared list in that
 * order.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SystemTextColor {
    BLACK,WHITE;

    @NotNull
    public static EnumEntries<SystemTextColor> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(SystemTextColor.values());
}
