/*
 * Distinguishes loading data from the cache or from the network; getEntries returns both constants
 * as a Kotlin EnumEntries list.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 数据加载方式
 */
public enum DataLoadType {
    CACHE,NETWORK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DataLoadType> getEntries() {
        return $ENTRIES;
    }
}
