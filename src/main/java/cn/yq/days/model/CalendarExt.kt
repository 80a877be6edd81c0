package cn.yq.days.model

import com.haibin.calendarview.a

/**
 * True only when K(), x() and q() all match on both values.
 */
fun a.extIsSameDay(targetCalendar: a): Boolean {
    val current = this
    return (current.K() == targetCalendar.K() &&
            current.x() == targetCalendar.x() &&
            current.q() == targetCalendar.q())
}
