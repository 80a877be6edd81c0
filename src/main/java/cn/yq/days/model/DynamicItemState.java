/*
 * Tracks an item's availability: initial, ready to use, needing download, or downloading, each
 * with a Chinese label from getDesc; getEntries returns the constants as a Kotlin EnumEntries
 * list.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DynamicItemState{
    NONE("初始"),
    NORMAL("正常可用"),
    DOWNLOAD("需下载"),
    DOWNLOADING("下载中");
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String desc;
    DynamicItemState(String desc){
        this.desc = desc;
    }

    @NotNull
    public static EnumEntries<DynamicItemState> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }
}
