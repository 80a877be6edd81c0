/*
 * Lists the odd-week, even-week and all-weeks modes for a class time, plus an unknown mode, and
 * exposes them through getEntries.
 */
package cn.yq.days.model.kcb;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 课程时间-单双周模式
 */
public enum KcbClassWeekMode {

    UNKNOWN("未知",0),
    SINGLE("单周",1),
    DOUBLE("双周",2),
    ALL("全部",3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    KcbClassWeekMode(String intro, int value) {}

    @NotNull
    public static EnumEntries<KcbClassWeekMode> getEntries() {
        return $ENTRIES;
    }
}
