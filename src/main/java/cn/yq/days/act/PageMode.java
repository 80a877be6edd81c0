/*
 * Two page modes; getEntries returns a Kotlin EnumEntries list built once from values() when the
 * class loads.
 */
package cn.yq.days.act;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PageMode {
    HISTORY,//历史记录模式
    ASSOCIATION;//关联模式

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PageMode> getEntries() {
        return $ENTRIES;
    }
}
