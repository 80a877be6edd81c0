/*
 * Enumerates parts of the day, morning, afternoon and night, with server codes 1, 2 and 3 from
 * getServerValue, and exposes them through getEntries as a Kotlin EnumEntries list.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ClockInTimeMode {
    AM("上午",1),
    PM("下午", 2),
    NIGHT("晚上",3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int serverValue;
    ClockInTimeMode(String desc, int serverValue) {
        this.serverValue = serverValue;
    }

    @NotNull
    public static EnumEntries<ClockInTimeMode> getEntries() {
        return $ENTRIES;
    }

    public final int getServerValue() {
        return serverValue;
    }
}
