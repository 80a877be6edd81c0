// Stand-in for the haibin CalendarView library (com.haibin.calendarview): one day of the calendar, with its lunar text, festivals and
// the scheme (mark text and colour) the app puts on it.
package com.haibin.calendarview;

import com.bigkoo.pickerview.utils.LunarCalendar;
import java.io.Serializable;

public class Calendar implements Serializable {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private boolean currentMonth;
    private String scheme;
    private int schemeColor;
    private String lunar;
    private String gregorianFestival;
    private String traditionFestival;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setYear(int year) {
        this.year = year;
        lunar = null;
    }

    public void setMonth(int month) {
        this.month = month;
        lunar = null;
    }

    public void setDay(int day) {
        this.day = day;
        lunar = null;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    /**
     * A scheme with empty text still counts in this stub. The library's hasScheme is false for
     * empty text unless the day carries a list of schemes.
     */
    public boolean hasScheme() {
        return scheme != null;
    }

    /** Milliseconds of the day's start in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** The text under the day: its festival, else the lunar day (the month name on the first). */
    public String getLunar() {
        lunar();
        if (!traditionFestival.isEmpty()) {
            return traditionFestival;
        }
        return gregorianFestival.isEmpty() ? lunar : gregorianFestival;
    }

    public String getGregorianFestival() {
        lunar();
        return gregorianFestival;
    }

    public String getTraditionFestival() {
        lunar();
        return traditionFestival;
    }

    /** Solar terms are not computed by this stand-in. */
    public String getSolarTerm() {
        return "";
    }

    void setCurrent(boolean currentDay, boolean currentMonth) {
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    private void lunar() {
        if (lunar != null) {
            return;
        }
        int[] l = LunarCalendar.solarToLunar(year, month, day);
        lunar = l[2] == 1 ? (l[3] == 1 ? "闰" : "") + MONTHS[l[1] - 1] + "月" : dayName(l[2]);
        gregorianFestival = festival(month * 100 + day, 101, "元旦", 214, "情人节", 308, "妇女节", 312, "植树节",
                401, "愚人节", 501, "劳动节", 504, "青年节", 601, "儿童节", 701, "建党节", 801, "建军节",
                910, "教师节", 1001, "国庆节", 1224, "平安夜", 1225, "圣诞节");
        int lunarKey = l[3] == 1 ? 0 : l[1] * 100 + l[2];
        if (l[1] == 12 && l[3] == 0 && l[2] == LunarCalendar.daysInMonth(l[0], 12, false)) {
            lunarKey = 1230;
        }
        traditionFestival = festival(lunarKey, 101, "春节", 115, "元宵节", 505, "端午节", 707, "七夕",
                715, "中元节", 815, "中秋节", 909, "重阳节", 1208, "腊八节", 1230, "除夕");
    }

    private static String festival(int key, Object... table) {
        for (int i = 0; i < table.length; i += 2) {
            if ((Integer) table[i] == key) {
                return (String) table[i + 1];
            }
        }
        return "";
    }

    private static String dayName(int d) {
        if (d == 10 || d == 20 || d == 30) {
            return new String[]{"初十", "二十", "三十"}[d / 10 - 1];
        }
        return new String[]{"初", "十", "廿"}[d / 10] + "十一二三四五六七八九".charAt(d % 10);
    }

    boolean sameDay(Calendar o) {
        return o != null && o.year == year && o.month == month && o.day == day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && sameDay((Calendar) o);
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key of the scheme map. */
    @Override
    public String toString() {
        return String.valueOf(hashCode());
    }
}
