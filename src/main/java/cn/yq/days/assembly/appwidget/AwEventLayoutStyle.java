/*
 * Event layout styles for widgets, each carrying an integer dbValue that getDbValue exposes;
 * getEntries returns the cached EnumEntries list.
 */
package cn.yq.days.assembly.appwidget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AwEventLayoutStyle {
    UNKNOWN("未知",  0),
    NORMAL("普通事件样式", 1),
    CALENDAR("日历样式", 2),
    ;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The label argument is not stored; only dbValue is kept after construction.
     */
    private AwEventLayoutStyle(String name, int dbValue) {
        this.dbValue = dbValue;
    }
    private final int dbValue;

    @NotNull
    public static EnumEntries<AwEventLayoutStyle> getEntries() {
        return $ENTRIES;
    }

    public final int getDbValue() {
        return dbValue;
    }
}
