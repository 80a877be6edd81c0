/*
 * Enumerates habit states in progress, completed and paused, each pairing a Chinese label from
 * getDesc with the server code 1, 2 or 3 from getServerValue. getEntries returns the three
 * constants as a Kotlin EnumEntries list created once from values().
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ClockInHabitStatus {
    ENABLE("进行中",1),
    COMPLETE("已完成",2),
    PAUSE("已暂停",3);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String desc;
    private final int serverValue;
    ClockInHabitStatus(String desc, int serverValue) {
        this.desc = desc;
        this.serverValue = serverValue;
    }

    @NotNull
    public static EnumEntries<ClockInHabitStatus> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }

    public final int getServerValue() {
        return serverValue;
    }
}
