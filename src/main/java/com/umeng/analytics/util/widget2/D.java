package com.umeng.analytics.util.widget2;

import com.bigkoo.pickerview.utils.LunarCalendar;

/**
 * Chinese lunar date names: RemindEvent shows lunar target days with them.
 */
public final class D {

    /** Lunar month names by month number (1..12); index 0 is unused. */
    public static final String[] a = {"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private D() {
    }

    /** Lunar day name of day 1..30: 初一 … 初十, 十一 … 二十, 廿一 … 廿九, 三十. */
    public static String b(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return DAY_TENS[day / 10] + DAY_UNITS[day % 10];
    }

    /** Lunar month and day of a solar date, e.g. 正月初一; a leap month gets 闰 in front. */
    public static String c(int year, int month, int day) {
        int[] lunar = LunarCalendar.solarToLunar(year, month, day);
        return (lunar[3] == 1 ? "闰" : "") + a[lunar[1]] + "月" + b(lunar[2]);
    }
}
