package cn.yq.days.model

import com.haibin.calendarview.Calendar

/**
 * True only when K(), x() and q() all match on both values.
 */
fun Calendar.extIsSameDay(targetCalendar: Calendar): Boolean {
    val current = this
    return (current.K() == targetCalendar.K() &&
            current.x() == targetCalendar.x() &&
            current.q() == targetCalendar.q())
}
