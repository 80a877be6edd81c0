// Stand-in for Android-PickerView (com.bigkoo.pickerview): solar/lunar date conversion, handed on to the lunar library (cn.6tail:lunar).
package com.bigkoo.pickerview.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

public class LunarCalendar {

    /** Returns {lunarYear, lunarMonth, lunarDay, isLeapMonth (0/1)}. */
    public static int[] solarToLunar(int year, int month, int day) {
        Lunar l = Solar.fromYmd(year, month, day).getLunar();
        return new int[]{l.getYear(), Math.abs(l.getMonth()), l.getDay(), l.getMonth() < 0 ? 1 : 0};
    }

    /** Returns {year, month, day} of the solar date. */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        Solar s = Lunar.fromYmd(year, isLeap ? -month : month, Math.min(day, daysInMonth(year, month, isLeap))).getSolar();
        return new int[]{s.getYear(), s.getMonth(), s.getDay()};
    }

    /** Days (29 or 30) of a lunar month. */
    public static int daysInMonth(int year, int month, boolean isLeap) {
        return LunarMonth.fromYm(year, isLeap ? -month : month).getDayCount();
    }

    public static int daysInMonth(int year, int month) {
        return daysInMonth(year, month, false);
    }

    /** The leap month of a lunar year, 0 when it has none. */
    public static int leapMonth(int year) {
        return LunarYear.fromYear(year).getLeapMonth();
    }
}
