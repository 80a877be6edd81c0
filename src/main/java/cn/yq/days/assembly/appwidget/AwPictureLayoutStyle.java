/*
 * Picture layout styles for widgets, each carrying an integer dbValue that getDbValue exposes;
 * getEntries returns the cached EnumEntries list.
 */
package cn.yq.days.assembly.appwidget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AwPictureLayoutStyle {
    UNKNOWN("未知",  0),
    /**
     * Declaration order differs from dbValue: PIC_AND_TXT has ordinal 1 but dbValue 2, and
     * ONLY_PIC has ordinal 2 but dbValue 1, so ordinal cannot stand in for dbValue.
     */
    PIC_AND_TXT("图片加文字", 2),
    ONLY_PIC("图片", 1),
    ;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private AwPictureLayoutStyle(String name, int dbValue) {
        this.dbValue = dbValue;
    }
    private final int dbValue;

    @NotNull
    public static EnumEntries<AwPictureLayoutStyle> getEntries() {
        return $ENTRIES;
    }

    public final int getDbValue() {
        return dbValue;
    }
}
