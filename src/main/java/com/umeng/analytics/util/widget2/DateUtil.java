/*
 * Collects stateless date helpers used by a calendar and reminder UI: formatting and parsing with
 * the default locale, building the day cells of a month grid, counting days between instants,
 * weekday labels, month start and end timestamps, duration text, and the next reminder date of a
 * repeating event. getPrevMonthDays, getMonthDays and getNextMonthDays together fill a 42-cell
 * grid, and the size of the first list must be passed to the last. getNextRemindDate sends
 * CalendarType.OLD events to the lunar routine and all others to the solar one. Both routines move
 * the given Calendar forward in place from "today" by repeat type 1 to 4, and the lunar yearly
 * case asks calcTodayNum whether today already matches.
 */
package com.umeng.analytics.util.widget2;

import cn.yq.days.model.CalendarType;
import cn.yq.days.model.CellItem;
import cn.yq.days.model.RemindEvent;

import com.bigkoo.pickerview.utils.LunarCalendar;
import com.umeng.analytics.util.notch.StringHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @description 日期格式化工具类
 */
public class DateUtil {
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DOT_DATE_FORMAT = "yyyy.MM.dd";
    /**
     * Same pattern as DATE_FORMAT; truncateToDay uses it for its format-then-parse round trip.
     */
    private static final String DATE_ONLY_FORMAT = "yyyy-MM-dd";
    private static final String TAG = "DateUtil";
    private static final boolean DEBUG = false;

    /**
     * @param time A Date in milliseconds
     */
    public static long truncateToDay(long time) {
        // Formatting drops the time of day, and parsing the day string back gives local midnight
        // of that day; if the parse fails, parseDateMillis returns 0.
        String dayStr = formatTime(time, DateUtil.DATE_ONLY_FORMAT);
        return parseDateMillis(dayStr, DateUtil.DATE_ONLY_FORMAT);
    }

    public static String formatDate(long milliseconds) {
        return formatTime(milliseconds, DATE_FORMAT);
    }

    public static String formatTime(long milliseconds, String formatStr) {
        // A new SimpleDateFormat is built on each call, so nothing is shared between threads; it
        // formats in the JVM default time zone.
        return new SimpleDateFormat(formatStr, getLocale()).format(new Date(milliseconds));
    }

    /**
     * Returns the trailing cells that follow the month of calendar in a 6-row by 7-column grid;
     * preMonthDayCount must be the size of the list that getPrevMonthDays returned for the same
     * month.
     */
    public static List<CellItem> getNextMonthDays(Calendar calendar, int preMonthDayCount) {
        Calendar rightCalendar = (Calendar) calendar.clone();
        // Number of days in the month of calendar, read before the clone is moved.
        int rPos = rightCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        List<CellItem> cellItems = new ArrayList<>();
        // Going to day 1 of the next month and then back one day puts the cursor on the last day
        // of this month, so the first add in the loop lands on day 1 of the following month.
        rightCalendar.add(Calendar.MONTH, 1);
        rightCalendar.set(Calendar.DAY_OF_MONTH, 1);
        //到上一个月的最后一天
        rightCalendar.add(Calendar.DAY_OF_MONTH, -1);

        // For example, a 31-day month with 3 leading cells leaves 42 - 31 - 3 = 8 trailing cells;
        // with 6 leading cells and 31 days the grid is already 37 cells, so 5 remain.
        int rightLen = 42 - rPos - preMonthDayCount;
        if (rightLen <= 0) {
            return cellItems;
        }

        for (int pos = 0; pos < rightLen; pos++) {
            rightCalendar.add(Calendar.DAY_OF_MONTH, 1);
            int dayOfMonth = rightCalendar.get(Calendar.DAY_OF_MONTH);
            // Each cell keeps the time of day of the input calendar, because only the day field is
            // ever changed.
            cellItems.add(new CellItem(dayOfMonth, rightCalendar.getTimeInMillis()));
        }
        return cellItems;
    }

    /**
     * Returns the leading cells from the previous month in a grid whose weeks start on Sunday, in
     * ascending date order.
     */
    public static List<CellItem> getPrevMonthDays(Calendar calendar) {
        Calendar leftCalendar = (Calendar) calendar.clone();
        List<CellItem> cellItems = new ArrayList<>();
        leftCalendar.set(Calendar.DAY_OF_MONTH, 1);
        //[1, 7] -> [0, 6]
        int preMonthDayCount = leftCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        // The 1st falls on a Sunday, so it opens the first row and no leading cells are needed.
        if (preMonthDayCount == 0) {
            return cellItems;
        }
        for (int pos = 0; pos < preMonthDayCount; pos++) {
            leftCalendar.add(Calendar.DAY_OF_MONTH, -1);
            int dayOfMonth = leftCalendar.get(Calendar.DAY_OF_MONTH);
            cellItems.add(new CellItem(dayOfMonth, leftCalendar.getTimeInMillis()));
        }
        // The loop walks backwards from the 1st, so the list is reversed to make it ascend; for
        // example, a month starting on Wednesday gives 3 cells for the last three days of the
        // previous month.
        Collections.reverse(cellItems);
        return cellItems;
    }

    /**
     * Returns one cell per day of the month of calendar, from day 1 to its last day.
     */
    public static List<CellItem> getMonthDays(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        int total = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Stepping back one day from the 1st lets the loop add a day first and still start at day
        // 1.
        c.add(Calendar.DAY_OF_MONTH, -1);

        List<CellItem> cellItems = new ArrayList<>();
        for (int pos = 1; pos <= total; pos++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            int currentMonthDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            cellItems.add(new CellItem(currentMonthDayOfMonth, c.getTimeInMillis()));
        }
        return cellItems;
    }

    /**
     * 获取两个Long值之间相隔天数
     *
     * @return 相隔天数
     */
    public static int daysBetween(long start, long end) {
        // When both instants fall in the same calendar year, the result is the difference of their
        // day-of-year numbers, which is negative if end comes before start.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", getLocale());
        String sYear = sdf.format(start);
        String eYear = sdf.format(end);
        if (sYear.equals(eYear)) {
            Calendar sCal = Calendar.getInstance();
            sCal.setTimeInMillis(start);
            int sDay = sCal.get(Calendar.DAY_OF_YEAR);

            sCal.setTimeInMillis(end);
            int eDay = sCal.get(Calendar.DAY_OF_YEAR);
            return eDay - sDay;
        }
        long between_days;
        try {
            SimpleDateFormat sdfDate = new SimpleDateFormat(DATE_FORMAT,
                    getLocale());
            // Formatting and then parsing each value gives local midnight of its day, so the time
            // of day does not affect the result; the last day of one year to the first day of the
            // next gives 1.
            Date sDate = sdfDate.parse(sdfDate.format(start));
            Date eDate = sdfDate.parse(sdfDate.format(end));
            // There are 86,400,000 ms per day, and both values are local midnights; rounding keeps
            // a day of 23 or 25 hours (a clock change) a whole day.
            between_days = Math.round((eDate.getTime() - sDate.getTime()) / (1000d * 3600 * 24));
        } catch (ParseException e) {
            throw new RuntimeException(e.getMessage());
        }
        // Wrapping the ParseException in a RuntimeException keeps the method free of checked
        // exceptions.
        return (int) between_days;
    }

    /**
     * Reads the weekday in the GMT+8 zone from getTimeZone, so the label can differ from a device
     * in another zone near midnight.
     */
    public static String getChineseWeekday(long time) {
        Calendar c = Calendar.getInstance(getTimeZone());
        c.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so each value has exactly one
        // branch; the result is prefixed with 周.
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "日";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        return String.format(Locale.getDefault(), "周%s", mWay);
    }

    /**
     * Same mapping as getChineseWeekday in the GMT+8 zone, but it returns the full English day
     * name with no prefix.
     */
    public static String getEnglishWeekday(long time) {
        Calendar c = Calendar.getInstance(getTimeZone());
        c.setTimeInMillis(time);

        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "Sunday";
        } else if ("2".equals(mWay)) {
            mWay = "Monday";
        } else if ("3".equals(mWay)) {
            mWay = "Tuesday";
        } else if ("4".equals(mWay)) {
            mWay = "Wednesday";
        } else if ("5".equals(mWay)) {
            mWay = "Thursday";
        } else if ("6".equals(mWay)) {
            mWay = "Friday";
        } else if ("7".equals(mWay)) {
            mWay = "Saturday";
        }
        return mWay;
    }

    /**
     * Same GMT+8 weekday mapping, but Sunday is written 天 and the prefix is 星期.
     */
    public static String getWeekdayText(long time) {
        Calendar c = Calendar.getInstance(getTimeZone());
        c.setTimeInMillis(time);

        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));

        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        return String.format(Locale.getDefault(), "星期%s", mWay);
    }

    /**
     * @param mMonth 月份 1-12
     * @return 当前月份的天数
     */
    public static int getMaxDayOfMonth(int year, int mMonth) {
        // The other fields start from the current time; only year, month and day are set before
        // the roll.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, mMonth - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // roll wraps within the same month instead of carrying into the previous one, so day 1
        // minus one becomes the last day of the month; February in a leap year gives 29.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static TimeZone getTimeZone() {
        // Fixed GMT+8 offset, used only by the weekday label methods.
        return TimeZone.getTimeZone("GMT+8:00");
    }

    /**
     * Builds text such as 持续1天1小时1分 for the time from bgTimeInMillis to endTimeInMillis.
     */
    public static String getDurationText(long bgTimeInMillis, long endTimeInMillis) {
        // An empty or reversed range gives an empty string instead of text.
        if (endTimeInMillis <= bgTimeInMillis) {
            return "";
        }
        long diffInMillis = endTimeInMillis - bgTimeInMillis;
        // For example, 90,061,000 ms is 1 day with 3,661,000 ms left, which is 1 hour with 61,000
        // ms left, which is 1 minute; the last second is dropped.
        long days = diffInMillis / (24 * 60 * 60 * 1000);
        long remainder = diffInMillis % (24 * 60 * 60 * 1000);
        long hours = remainder / (60 * 60 * 1000);
        remainder = remainder % (60 * 60 * 1000);
        long minutes = remainder / (60 * 1000);

        StringBuilder sb = new StringBuilder("持续");
        if (days > 0) {
            sb.append(days);
            sb.append("天");
        }
        if (hours > 0) {
            sb.append(hours);
            sb.append("小时");
        }
        if (minutes > 0) {
            sb.append(minutes);
            sb.append("分");
        }
        // Zero parts are skipped, so a span under one minute returns only the prefix 持续.
        return sb.toString();
    }

    /**
     * month : 0-based
     */
    public static long getMonthStartMillis(int month) {
        // Uses the current year; because Calendar resolves fields only when getTimeInMillis is
        // called, the day is already 1 when the month is applied.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * month : 0-based
     */
    public static long getYearMonthStartMillis(int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * month : 0-based
     */
    public static long getMonthEndMillis(int month) {
        // Day 1 is set before adding a month so the add never clamps a day such as 31 into a
        // shorter month.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, 1);
        // Day 0 resolves to the last day of the month before, which is the requested month; the
        // result is 23:59:59.000 of that day in the default zone.
        cal.set(Calendar.DAY_OF_MONTH, 0);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * month : 0-based
     */
    public static long getYearMonthEndMillis(int month, int year) {
        // Same steps as getMonthEndMillis, but for the given year instead of the current one.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 0);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static long parseDateMillis(String dateStr, String pattern) {
        // Text that StringHelper.isEmptyText reports as empty is rejected before any parsing.
        if (StringHelper.isEmptyText(dateStr)) {
            throw new IllegalArgumentException("dateStr is null");
        }
        long mtime = 0L;
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, getLocale());
            // Any parse error is caught and printed, and the method then returns 0.
            mtime = Objects.requireNonNull(f.parse(dateStr)).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mtime;
    }

    public static long getNextRemindDate(CalendarType calendarType, long targetDayInMillis, int repeatType) {
        // Uses a fresh Calendar holding the current time as "today".
        if (calendarType == CalendarType.OLD) {
            return getNextRemindDateByOld(targetDayInMillis, repeatType, Calendar.getInstance());
        } else {
            return getNextRemindDateByNew2(targetDayInMillis, repeatType, Calendar.getInstance());
        }
    }

    /**
     * The caller's calendar serves as "today" and is moved forward in place to the result.
     */
    public static long getNextRemindDate(CalendarType calendarType, long targetDayInMillis, int repeatType, Calendar calendar) {
        if (calendarType == CalendarType.OLD) {
            return getNextRemindDateByOld(targetDayInMillis, repeatType, calendar);
        } else {
            return getNextRemindDateByNew2(targetDayInMillis, repeatType, calendar);
        }
    }

    /**
     * Computes the next solar reminder date on or after the day held in filterDay for repeat types
     * 1 (daily), 2 (weekly), 3 (monthly) and 4 (yearly); any other type returns filterDay
     * unchanged.
     */
    private static long getNextRemindDateByNew2(long targetDayInMillis, int repeatType, Calendar filterDay) {
        Calendar targetDay = Calendar.getInstance();
        targetDay.setTimeInMillis(targetDayInMillis);
        // A null filterDay falls back to the current time.
        if (filterDay == null) {
            filterDay = Calendar.getInstance();
        }

        // Today's fields are read before any branch moves filterDay.
        int year = filterDay.get(Calendar.YEAR);
        int month = filterDay.get(Calendar.MONTH);
        int today = filterDay.get(Calendar.DAY_OF_MONTH);
        long todayInMillis = filterDay.getTimeInMillis();

        if (repeatType == 1) {
            //每天，总是当前日期加1天
            filterDay.add(Calendar.DAY_OF_MONTH, 1);

        } else if (repeatType == 2) {
            //每周，需要针对目标日期的星期翻译
            int dayOfWeek = targetDay.get(Calendar.DAY_OF_WEEK);
            // When today already has the target weekday, today is returned; otherwise days are
            // added until the weekday matches, which takes at most 6 steps, so the cap of 10 is
            // not reached.
            if (dayOfWeek != filterDay.get(Calendar.DAY_OF_WEEK)) {
                //如果是其它日期，则循环往后加1天，直到找到该日期后跳出
                int weekDays = 0;
                AtomicInteger n = new AtomicInteger(0);
                do {
                    if (n.incrementAndGet() > 10) {
                        //dead loop
                        break;
                    }
                    filterDay.add(Calendar.DAY_OF_MONTH, 1);
                    weekDays = filterDay.get(Calendar.DAY_OF_WEEK);
                } while (weekDays != dayOfWeek);
            }

        } else if (repeatType == 3) {
            //每月，需要针对目标的每月的日期数
            int targetDOM = targetDay.get(Calendar.DAY_OF_MONTH); //目标是多少号
            // When today already has the target day of the month, today is returned unchanged.
            if (targetDOM != today) {
                //号数不同，则以当前日期和目标日期进行对比
                if (targetDOM > today) {
                    //如：目标日期为5号，今天是3号，则设置当前日期为5号
                    //如果最大日期大于目标日期，则取目标日期
                    int maxDayOfMonth = getMaxDayOfMonth(year, month + 1);
                    // A target day past the end of this month is clamped; a target on the 31st in
                    // a 30-day month gives the 30th.
                    if (maxDayOfMonth >= targetDOM) {
                        filterDay.set(Calendar.DAY_OF_MONTH, targetDOM);
                    } else {
                        filterDay.set(Calendar.DAY_OF_MONTH, maxDayOfMonth);
                    }
                } else {
                    //如：目标日期为3号，今天为5号，则设置下个月的日为3号
                    filterDay.set(Calendar.DAY_OF_MONTH, targetDOM);
                    // The day is set before the month is added, and Calendar resolves both
                    // together; a past target of the 3rd gives the 3rd of next month.
                    filterDay.add(Calendar.MONTH, 1);
                }
            }
        } else if (repeatType == 4) {
            //每年
            SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyyMMdd", getLocale());
            // Dates are compared as yyyyMMdd integers, which order the same way as the dates
            // themselves.
            int todayInt = Integer.parseInt(sdfYMD.format(todayInMillis));
            int targetDayInt = Integer.parseInt(sdfYMD.format(targetDayInMillis));
            int targetYear = targetDay.get(Calendar.YEAR);
            int targetMonth = targetDay.get(Calendar.MONTH);
            int targetDOM = targetDay.get(Calendar.DAY_OF_MONTH);
            // The search starts two or three years back, and each pass first adds one year, so the
            // first candidate is one or two years before today.
            int startYear = (year - targetYear) >= 3 ? year - 3 : year - 2;
            filterDay.set(Calendar.YEAR, startYear);

            //逐年向后查找不早于今天的日期
            while (startYear <= year + 5) {
                // Each candidate year gets the target month and day, clamped to the month length,
                // so a 29 February target falls on the 28th in common years.
                filterDay.add(Calendar.YEAR, 1);
                filterDay.set(Calendar.MONTH, targetMonth);
                int maxDayOfMonth = getMaxDayOfMonth(filterDay.get(Calendar.YEAR), targetMonth + 1);
                if (maxDayOfMonth >= targetDOM) {
                    filterDay.set(Calendar.DAY_OF_MONTH, targetDOM);
                } else {
                    filterDay.set(Calendar.DAY_OF_MONTH, maxDayOfMonth);
                }
                int ymInt = Integer.parseInt(sdfYMD.format(filterDay.getTimeInMillis()));
                // The first candidate that is not earlier than today ends the search, and that
                // date is returned.
                if (ymInt >= todayInt) {
                    break;
                }
                startYear++;
            }
        }

        // The log text is built even though logDebug discards it.
        String tip = "getNextRemindDateByNew()," +
                "目标日=" + formatDate(targetDayInMillis) +
                ",重复周期=" + RemindEvent.getRemindTypeStrByType(repeatType, -1) +
                ",下个提醒日="+ formatDate(filterDay.getTimeInMillis());
        logDebug(TAG, tip);
        return filterDay.getTimeInMillis();
    }

    /**
     * Lunar-calendar version of the solar routine: types 1 and 2 work the same, while types 3 and
     * 4 repeat on the target's lunar day and month through LunarCalendar conversions; the passed
     * filterDay is moved in place.
     */
    public static long getNextRemindDateByOld(long targetDayInMillis, int repeatType, Calendar filterDay) {
        Calendar targetDay = Calendar.getInstance();
        targetDay.setTimeInMillis(targetDayInMillis);
        if (filterDay == null) {
            filterDay = Calendar.getInstance();
        }
        int year = filterDay.get(Calendar.YEAR);
        int month = filterDay.get(Calendar.MONTH);
        int today = filterDay.get(Calendar.DAY_OF_MONTH);
        long todayInMillis = filterDay.getTimeInMillis();

        int targetCurYear = targetDay.get(Calendar.YEAR);
        int targetCurMonth = targetDay.get(Calendar.MONTH);
        int targetCurDayOfMonth = targetDay.get(Calendar.DAY_OF_MONTH);

        // Target date as text, used only in the log messages.
        String targetCurSolar = DateStringUtil.format(targetCurYear, targetCurMonth + 1, targetCurDayOfMonth);

        String startTip = "getNextRemindDateByOLD()," +
                "=========开始=======" +
                "目标日=" + targetCurSolar +
                ",重复周期=" + RemindEvent.getRepeatCycleStr(repeatType);
        logDebug(TAG, startTip);

        if (repeatType == 1) {
            //每天，总是当前日期加1天
            filterDay.add(Calendar.DAY_OF_MONTH, 1);

        } else if (repeatType == 2) {
            //每周，需要针对目标日期的星期翻译
            int dayOfWeek = targetDay.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek != filterDay.get(Calendar.DAY_OF_WEEK)) {
                //如果是其它日期，则循环往后加1天，直到找到该日期后跳出
                int weekDays = 0;
                AtomicInteger n = new AtomicInteger(0);
                do {
                    if (n.incrementAndGet() > 10) {
                        //dead loop
                        break;
                    }
                    filterDay.add(Calendar.DAY_OF_MONTH, 1);
                    weekDays = filterDay.get(Calendar.DAY_OF_WEEK);
                } while (weekDays != dayOfWeek);
            }

        } else if (repeatType == 3) {
            //每月，需要针对目标每月的农历日数

            //农历日期
            int[] lunarDate = LunarCalendar.solarToLunar(targetCurYear, targetCurMonth + 1, targetCurDayOfMonth);
            // solarToLunar returns lunar year, month, day and a leap flag in that order; only the
            // day of the target is used in the monthly branch.
            int solarYear1 = lunarDate[0];
            int solarMonth1 = lunarDate[1];
            int solarDay1 = lunarDate[2];

            //农历每月/年对比日期
            int[] lunarDate2 = LunarCalendar.solarToLunar(year, month + 1, today);
            // Today's lunar date is the starting point for the next monthly reminder.
            int newYear = lunarDate2[0];
            int newMonth = lunarDate2[1];
            int newDay = lunarDate2[2];
            int newLeapMonth = lunarDate2[3];
            boolean newIsLeap = newLeapMonth == 1;
            // Length of today's lunar month, used to clamp a target day that this month does not
            // have.
            int newMonthMaxDay = LunarCalendar.daysInMonth(newYear, newMonth, newIsLeap);

            // When the lunar days are equal, today's lunar month is kept, so the result is today.
            if (solarDay1 != newDay) {
                if (solarDay1 > newDay) {
                    //目标日超过当月最大天数则用最大天数
                    if (solarDay1 > newMonthMaxDay) {
                        // A target on lunar day 30 in a 29-day month falls on day 29 of this
                        // month.
                        solarDay1 = newMonthMaxDay;
                    }
                } else {
                    //目标日已过，则取下个农历月
                    newIsLeap = !newIsLeap && LunarCalendar.leapMonth(newYear) == newMonth;
                    newMonth += newIsLeap ? 0 : 1;
                    // Lunar month 12 wraps to month 1 of the next lunar year.
                    if (newMonth > 12) {
                        newYear += 1;
                        newMonth = 1;
                    }
                }
            }

            logDebug(TAG, "getNextRemindDateByOLD(3)," +
                    "newYear=" + newYear +
                    ",newMonth=" + newMonth +
                    ",newDay=" + solarDay1);

            // The leap flag is set while today is in a leap month, or when a passed normal month is
            // followed by the leap month of the same number.
            int[] newSolars = LunarCalendar.lunarToSolar(newYear, newMonth, solarDay1, newIsLeap);
            // The chosen lunar date is converted back to solar and written to filterDay; hours,
            // minutes and seconds are reset to midnight, and milliseconds are left as they were.
            filterDay.set(Calendar.YEAR, newSolars[0]);
            filterDay.set(Calendar.MONTH, newSolars[1] - 1);
            filterDay.set(Calendar.DAY_OF_MONTH, newSolars[2]);
            filterDay.set(Calendar.HOUR_OF_DAY, 0);
            filterDay.set(Calendar.MINUTE, 0);
            filterDay.set(Calendar.SECOND, 0);
        } else if (repeatType == 4) {
            //每年
            SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyyMMdd", getLocale());
            // Dates are compared as yyyyMMdd integers; beginDate is today and is the lower bound
            // for the result.
            int todayInt = Integer.parseInt(sdfYMD.format(todayInMillis));
            int targetCurInt = Integer.parseInt(sdfYMD.format(targetDayInMillis));
            int beginDate = todayInt;

            //农历每月/年对比日期
            int[] lunarDate = LunarCalendar.solarToLunar(targetCurYear, targetCurMonth + 1, targetCurDayOfMonth);
            int solarYear1 = lunarDate[0];
            int solarMonth1 = lunarDate[1];
            int solarDay1 = lunarDate[2];
            boolean isLeapMonth1 = lunarDate[3] == 1;
            int maxDay1 = LunarCalendar.daysInMonth(solarYear1, solarMonth1, isLeapMonth1);
            // Number of the leap month in the target's lunar year, compared later with the leap
            // month of other years.
            int leapMonth1 = LunarCalendar.leapMonth(solarYear1);
            String targetTip = "getNextRemindDateByOLD(4),目标日期=" + String.format(getLocale(), "农历(%d年%d月%d日),是否为闰月=%s,本月最大天数=%d,闰%d月",
                    solarYear1, solarMonth1, solarDay1, String.valueOf(isLeapMonth1), maxDay1, leapMonth1);
            logDebug(TAG, targetTip);

            //农历每月/年对比日期
            int[] lunarDate2 = LunarCalendar.solarToLunar(year, month + 1, today);
            int solarYear2 = lunarDate2[0];
            int solarMonth2 = lunarDate2[1];
            int solarDay2 = lunarDate2[2];
            boolean isLeapMonth2 = lunarDate2[3] == 1;
            int maxDay2 = LunarCalendar.daysInMonth(solarYear2, solarMonth2, isLeapMonth2);
            int leapMonth2 = LunarCalendar.leapMonth(year);
            String currentTip = "getNextRemindDateByOLD(4),当前日期=" + String.format(getLocale(), "农历(%d年%d月%d日),是否为闰月=%s,本月最大天数=%d,闰%d月",
                    solarYear2, solarMonth2, solarDay2, String.valueOf(isLeapMonth2), maxDay2, leapMonth2);
            logDebug(TAG, currentTip);

            // isToday stays 0 or -1 unless today matches the target, and a positive value means
            // today is the anniversary, so filterDay is left as today.
            int isToday = -1;
            // For a target in a leap month, a match is checked only when today has the same month
            // number; codes 200 and 100 mark which leap case matched.
            if (isLeapMonth1) {
                //目标是闰月
                if (solarMonth1 == solarMonth2) {
                    //月份一样
                    if (leapMonth2 != leapMonth1) {
                        //一个是闰月、一个不是
                        isToday = calcTodayNum(solarDay1, solarDay2, maxDay2, 200);
                    } else if (isLeapMonth2) {
                        //都闰月相同天数判断
                        isToday = calcTodayNum(solarDay1, solarDay2, maxDay2, 100);
                    } else {
                        //当前非闰月
                        isToday = 0;
                    }
                } else {
                    //目标月份相等，才可提醒
                    isToday = 0;
                }

            } else {
                //目标非闰月
                //和当期时间进行对比,只管月相等
                if (solarMonth1 == solarMonth2) {
                    // For a target in a normal month, today in the leap month of the same number
                    // cannot match, while today in the normal month can; codes 300 and 400 tell
                    // whether the year has a leap month.
                    if (leapMonth2 > 0) {
                        if (isLeapMonth2) {
                            //找下年
                            isToday = -1;
                        } else {
                            //计算是否是同一天
                            isToday = calcTodayNum(solarDay1, solarDay2, maxDay2, 300);
                        }
                    } else {
                        //计算是否是同一天
                        isToday = calcTodayNum(solarDay1, solarDay2, maxDay2, 400);
                    }
                } else {
                    //月份不同
                    isToday = 0;
                }
            }

            // No match today: try the target's lunar month and day in the lunar years from one
            // before today's to two after, and take the first solar date that is not earlier than
            // today; if none passes, the last candidate stays.
            if (isToday <= 0) {
                for (int i = -1; i <= 2; i++) {
                    int newYear = solarYear2 + i;
                    int newLeapMonth = LunarCalendar.leapMonth(newYear);
                    // The leap month is used only when the target was in a leap month and the
                    // candidate year's leap month has the same number; otherwise the normal month
                    // of that number is used.
                    boolean isLeap = isLeapMonth1 && leapMonth1 == newLeapMonth;
                    int monthMaxDay = LunarCalendar.daysInMonth(newYear, solarMonth1, isLeap);
                    //超出当月最大天数则取最大天数
                    int newDay = solarDay1 > monthMaxDay ? monthMaxDay : solarDay1;
                    // The clamped lunar date is converted back to solar and written to filterDay
                    // at midnight.
                    int[] newSolars = LunarCalendar.lunarToSolar(newYear, solarMonth1, newDay, isLeap);
                    filterDay.set(Calendar.YEAR, newSolars[0]);
                    filterDay.set(Calendar.MONTH, newSolars[1] - 1);
                    filterDay.set(Calendar.DAY_OF_MONTH, newSolars[2]);
                    filterDay.set(Calendar.HOUR_OF_DAY, 0);
                    filterDay.set(Calendar.MINUTE, 0);
                    filterDay.set(Calendar.SECOND, 0);
                    //计算新日期与当前日期的大小关系
                    int newDate1 = Integer.parseInt(sdfYMD.format(filterDay.getTimeInMillis()));
                    if (newDate1 >= beginDate) {
                        break;
                    }
                }
            }
            String nextTip = "getNextRemindDateByOLD(4),下个提醒日(按年)，isToday=" + isToday + ",新历=" + formatDate(filterDay.getTimeInMillis());
            logDebug(TAG, nextTip);
        }

        // Result as text, used only in the closing log message.
        String filterSolarStr = DateStringUtil.format(filterDay.get(Calendar.YEAR),
                filterDay.get(Calendar.MONTH) + 1, filterDay.get(Calendar.DAY_OF_MONTH));

        String endTip = "getNextRemindDateByOLD()," +
                "=========结束=======" +
                "目标日=" + targetCurSolar +
                ",重复周期=" + RemindEvent.getRepeatCycleStr(repeatType) +
                ",下个目标日=" + filterSolarStr;
        logDebug(TAG, endTip);
        return filterDay.getTimeInMillis();
    }

    /**
     * 目标农历日与当前农历日匹配时返回 start+1、start+2 或 start+3，否则返回0
     */
    private static int calcTodayNum(int targetCurDay, int presentCurDay, int maxDay, int start) {
        // Returns start + 1, + 2 or + 3 when today's lunar day matches the target's, otherwise 0;
        // start only tags which caller branch asked.
        int isToday = 0;
        // Every lunar month has at least 29 days, so a target up to 29 matches only the same day.
        if (targetCurDay <= 29) {
            if (presentCurDay == targetCurDay) {
                isToday = start + 1;//isToday = 101
            }

        } else if (targetCurDay == maxDay) {
            // A target of 30 in a 30-day month matches only day 30.
            if (presentCurDay == targetCurDay) {
                isToday = start + 2;//isToday = 102
            }

        } else {
            //30日或31日
            if (targetCurDay > maxDay) {
                // A target of 30 in a 29-day month matches on day 29; for example, start 300 gives
                // 303.
                if (presentCurDay == 29 || presentCurDay + 1 == targetCurDay) {
                    isToday = start + 3;//isToday = 203
                }
            }
        }
        logDebug(TAG, "getToday()," +
                "todayNum=" + isToday + "," +
                "curLunarDay=" + presentCurDay + "," +
                "targetLunarDay=" + targetCurDay + "," +
                "curMaxDays=" + maxDay);
        return isToday;
    }

    // 日志输出已关闭
    private static void logDebug(String tag, String message) {
    }

    /**
     * Maps a DAY_OF_WEEK number, 1 for Sunday to 7 for Saturday, to one Chinese character; any
     * other number is returned as its decimal text.
     */
    public static String getChineseWeekChar(int weekday) {
        String mWay = String.valueOf(weekday);
        if ("1".equals(mWay)) {
            mWay = "日";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        return mWay;
    }
}
