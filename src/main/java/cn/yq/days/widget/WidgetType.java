/*
 * Four widget style constants, also exposed as a Kotlin EnumEntries list.
 */
package cn.yq.days.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WidgetType {
    STYLE2X2,
    STYLE3X2,
    STYLE2x2_PIC,
    STYLE3x2_PIC;

    @NotNull
    public static EnumEntries<WidgetType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so getEntries returns this one shared instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
