package cn.yq.days.model

import com.haibin.calendarview.Calendar

/**
 * True only when year, month and day all match on both values.
 */
fun Calendar.extIsSameDay(targetCalendar: Calendar): Boolean {
    val current = this
    return (current.year == targetCalendar.year &&
            current.month == targetCalendar.month &&
            current.day == targetCalendar.day)
}
