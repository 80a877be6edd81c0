/*
 * Holds the list of calendar event items as a single result value.
 */
package cn.yq.days.model

data class CalendarEventResult(
    val items: List<CalendarEventItem>,
)
