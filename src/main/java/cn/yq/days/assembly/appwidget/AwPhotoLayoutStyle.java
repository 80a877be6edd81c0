/*
 * Photo layout styles for widgets, each carrying an integer dbValue that getDbValue exposes;
 * getEntries returns the cached EnumEntries list.
 */
package cn.yq.days.assembly.appwidget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AwPhotoLayoutStyle {
    UNKNOWN("未知",  0),
    STYLE1("效果1", 1),
    STYLE2("效果2", 2),
    STYLE3("效果3", 3),
    STYLE4("效果4", 4),

    /**
     * Small variants reuse the dbValue of their full-size counterparts, so S_STYLE1 and STYLE1
     * both report 1 and dbValue alone cannot tell them apart.
     */
    S_STYLE1("效果1-small", 1),
    S_STYLE2("效果2-small", 2),
    S_STYLE3("效果3-small", 3),
;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private AwPhotoLayoutStyle(String name, int dbValue) {
        this.dbValue = dbValue;
    }
    private final int dbValue;

    @NotNull
    public static EnumEntries<AwPhotoLayoutStyle> getEntries() {
        return $ENTRIES;
    }

    public final int getDbValue() {
        return dbValue;
    }
}
