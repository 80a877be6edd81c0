/*
 * Enumerates whether a clock-in is possible: allowed, not allowed, already done, paused or
 * completed; getEntries returns the five constants as a Kotlin EnumEntries list.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 可以打卡的状态
 */
public enum DoClockState{
    YES(1,"可以打卡"),
    NO(0,"不能打卡"),
    NO_CLOCKED(2,"打过了"),
    NO_PAUSED(3,"已暂停"),
    NO_COMPLETE(4,"已完成");
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    DoClockState(int state,String desc){

    }

    @NotNull
    public static EnumEntries<DoClockState> getEntries() {
        return $ENTRIES;
    }
}
