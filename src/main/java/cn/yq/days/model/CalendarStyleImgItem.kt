/*
 * Pairs a calendar resource style with whether it is currently selected.
 */
package cn.yq.days.model

data class CalendarStyleImgItem(
    val resType: CalendarResType = CalendarResType.DEFAULT,
    var checkState: Boolean = false,
)
