/*
 * Lists the clock-in cycle choices, weekly or monthly, with the integer codes 1 and 2 that
 * getServerValue returns; getEntries exposes the constants as a Kotlin EnumEntries list built once
 * from values().
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 周期
 */
public enum ClockInCycleMode {
    WEEK("按周", 1),
    MONTH("按月", 2);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int serverValue;
    ClockInCycleMode(String desc, int serverValue) {
        this.serverValue = serverValue;
    }

    @NotNull
    public static EnumEntries<ClockInCycleMode> getEntries() {
        return $ENTRIES;
    }

    public final int getServerValue() {
        return serverValue;
    }
}
