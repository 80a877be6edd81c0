// Stand-in for Android-PickerView (com.bigkoo.pickerview): solar/lunar date conversion, computed with Android's ICU Chinese calendar.
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class LunarCalendar {
    /** ICU's extended Chinese year minus this is the Gregorian-numbered lunar year. */
    private static final int EPOCH = 2637;

    /** Returns {lunarYear, lunarMonth, lunarDay, isLeapMonth (0/1)}. */
    public static int[] solarToLunar(int year, int month, int day) {
        GregorianCalendar g = new GregorianCalendar(year, month - 1, day, 12, 0);
        ChineseCalendar c = new ChineseCalendar();
        c.setTimeInMillis(g.getTimeInMillis());
        return new int[]{c.get(ChineseCalendar.EXTENDED_YEAR) - EPOCH, c.get(ChineseCalendar.MONTH) + 1,
                c.get(ChineseCalendar.DAY_OF_MONTH), c.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    /** Returns {year, month, day} of the solar date. */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        ChineseCalendar c = lunar(year, month, isLeap);
        c.set(ChineseCalendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)));
        GregorianCalendar g = new GregorianCalendar();
        g.setTimeInMillis(c.getTimeInMillis());
        return new int[]{g.get(Calendar.YEAR), g.get(Calendar.MONTH) + 1, g.get(Calendar.DAY_OF_MONTH)};
    }

    /** Days (29 or 30) of a lunar month. */
    public static int daysInMonth(int year, int month, boolean isLeap) {
        return lunar(year, month, isLeap).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    public static int daysInMonth(int year, int month) {
        return daysInMonth(year, month, false);
    }

    /** The leap month of a lunar year, 0 when it has none. */
    public static int leapMonth(int year) {
        for (int m = 1; m <= 12; m++) {
            ChineseCalendar c = lunar(year, m, true);
            if (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 && c.get(ChineseCalendar.MONTH) == m - 1) {
                return m;
            }
        }
        return 0;
    }

    private static ChineseCalendar lunar(int year, int month, boolean isLeap) {
        ChineseCalendar c = new ChineseCalendar();
        c.clear();
        c.set(ChineseCalendar.EXTENDED_YEAR, year + EPOCH);
        c.set(ChineseCalendar.MONTH, month - 1);
        c.set(ChineseCalendar.IS_LEAP_MONTH, isLeap ? 1 : 0);
        c.set(ChineseCalendar.DAY_OF_MONTH, 1);
        c.set(ChineseCalendar.HOUR_OF_DAY, 12);
        c.getTimeInMillis();
        return c;
    }
}
