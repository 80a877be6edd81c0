/*
 * Lists the three countdown display formats in declared order and exposes them to Kotlin-style
 * callers through a cached EnumEntries list built from values().
 */
package cn.yq.days.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 倒数日显示类型
 */
public enum CountDownDisType {
    DAY(0), //显示类似"19"
    DAY_H_M_S(1), //显示类似"19|20:33:25"
    Y_M_D(2); //显示类似"2022-03-06"

    private static final EnumEntries<CountDownDisType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    CountDownDisType(int code) {
    }

    @NotNull
    public static EnumEntries<CountDownDisType> getEntries() {
        return $ENTRIES;
    }
}
