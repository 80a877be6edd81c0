/*
 * Pairs each calendar style with an icon resource and the int it is stored as, and getEntries
 * lists all thirteen constants in declaration order.
 */
package cn.yq.days.model;

import cn.yq.days.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CalendarResType {
    /**
     * DEFAULT takes a drawable resource, while Style1 through Style12 take mipmap resources.
     */
    DEFAULT(R.drawable.icon_calendar_style_flag_0, 0),
    Style1(R.mipmap.icon_calendar_style_flag_1, 1),
    Style2(R.mipmap.icon_calendar_style_flag_2, 2),
    Style3(R.mipmap.icon_calendar_style_flag_3, 3),
    Style4(R.mipmap.icon_calendar_style_flag_4, 4),
    Style5(R.mipmap.icon_calendar_style_flag_5, 5),
    Style6(R.mipmap.icon_calendar_style_flag_6, 6),
    Style7(R.mipmap.icon_calendar_style_flag_7, 7),
    Style8(R.mipmap.icon_calendar_style_flag_8, 8),
    Style9(R.mipmap.icon_calendar_style_flag_9, 9),
    Style10(R.mipmap.icon_calendar_style_flag_10, 10),
    Style11(R.mipmap.icon_calendar_style_flag_11, 11),
    Style12(R.mipmap.icon_calendar_style_flag_12, 12),
    ;

    private static final EnumEntries<CalendarResType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int resId;
    /**
     * dbValue currently equals each constant's ordinal, but it is kept as a separate field, so
     * reordering the constants leaves the stored numbers unchanged.
     */
    private final int dbValue;
    CalendarResType(int rId, int dbValue) {
        resId = rId;
        this.dbValue = dbValue;
    }

    @NotNull
    public static EnumEntries<CalendarResType> getEntries() {
        return $ENTRIES;
    }

    public final int getDbValue(){
        return dbValue;
    }

    public final int getResId() {
        return resId;
    }

}
