/*
 * Lists the calendar module kinds, each with an int that getDbValue returns for storage. The label
 * text given to the constructor is discarded, and getEntries returns the constants in declaration
 * order.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CalendarModuleType {
    UNKNOWN("未知",-1),
    EVENT("重要日子",0),
    MATTER("待办事项",1),
    CLOCK("习惯打卡",2),
    ;
    private static final EnumEntries<CalendarModuleType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int dbValue;

    CalendarModuleType(String t, int i) {
        dbValue = i;
    }

    @NotNull
    public static EnumEntries<CalendarModuleType> getEntries() {
        return $ENTRIES;
    }

    public final int getDbValue() {
        return dbValue;
    }
}
