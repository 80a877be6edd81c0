/*
 * One cell of a calendar grid: a weekday header, a day with a scheme flag, or an empty placeholder
 * with null text, each made by a companion factory.
 */
package cn.yq.days.widget

/**
 * 日历集合中的元素
 */
data class ClockDetailCalendarItem(
    val itemDesc: String?,
    val isScheme: Boolean = false,
    val isWeek: Boolean = false
) {

    companion object {

        fun createWeekItem(week: String) = ClockDetailCalendarItem(week, isWeek = true)

        fun createDayItem(day: String, isScheme: Boolean) = ClockDetailCalendarItem(day, isScheme)

        fun createEmptyItem() = ClockDetailCalendarItem(null)

    }

}
