package com.umeng.analytics.util.widget2

import java.util.Calendar

/**
 * Day and month bounds for the calendar screens, in the device time zone. Months are 1-based, as
 * the calendar view reports them.
 */
object DayBounds {

    /** Every day of the month, each at 00:00. */
    fun daysOfMonth(year: Int, month: Int): List<Calendar> {
        val first = monthFirstDay(year, month)
        val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        return (1..days).map { day -> dayCalendar(year, month, day) }
    }

    /** The last millisecond of the day. */
    fun dayEndMillis(year: Int, month: Int, day: Int): Long = dayCalendar(year, month, day).apply { endOfDay(this) }.timeInMillis

    /** 00:00 of the day. */
    fun dayStartMillis(year: Int, month: Int, day: Int): Long = dayCalendar(year, month, day).timeInMillis

    /** The last millisecond of the day that holds [time]. */
    fun dayEndMillis(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        endOfDay(this)
    }.timeInMillis

    /** 00:00 of the first day of the month. */
    fun monthStartMillis(year: Int, month: Int): Long = monthFirstDay(year, month).timeInMillis

    /** The last millisecond of the month's last day. */
    fun monthEndMillis(year: Int, month: Int): Long = monthFirstDay(year, month).apply {
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        endOfDay(this)
    }.timeInMillis

    /** 00:00 of the day that holds [time]. */
    fun dayStartMillis(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        startOfDay(this)
    }.timeInMillis

    /** The first day of the month at 00:00. */
    fun monthFirstDay(year: Int, month: Int): Calendar = dayCalendar(year, month, 1)

    /** The day at 00:00. */
    fun dayCalendar(year: Int, month: Int, day: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day)
        startOfDay(this)
    }

    private fun startOfDay(c: Calendar) {
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
    }

    private fun endOfDay(c: Calendar) {
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        c.set(Calendar.MILLISECOND, 999)
    }
}
