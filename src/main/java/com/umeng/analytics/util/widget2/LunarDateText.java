package com.umeng.analytics.util.widget2;

import com.bigkoo.pickerview.utils.LunarCalendar;

/** Chinese lunar date texts. */
public class LunarDateText {
    /** Lunar month names by month number (1-12); index 0 is unused. */
    public static final String[] MONTH_NAMES = {"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** The name of a lunar day (1-30): 初一 … 初十, 十一 … 二十, 廿一 … 廿九, 三十. */
    public static String dayName(int day) {
        if (day <= 10) return "初" + DIGITS[day];
        if (day < 20) return "十" + DIGITS[day - 10];
        if (day == 20) return "二十";
        if (day < 30) return "廿" + DIGITS[day - 20];
        return "三十";
    }

    /** The lunar date of a solar date (month 1-12), e.g. 2026年正月初一. */
    public static String fromSolar(int year, int month, int day) {
        int[] lunar = LunarCalendar.solarToLunar(year, month, day);
        return lunar[0] + "年" + (lunar[3] == 1 ? "闰" : "") + MONTH_NAMES[lunar[1]] + "月" + dayName(lunar[2]);
    }
}
