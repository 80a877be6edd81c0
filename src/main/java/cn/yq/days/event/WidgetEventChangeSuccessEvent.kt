package cn.yq.days.event

import cn.yq.days.model.RemindEvent

/**
 * 小组件中更改了event。
 * @param newEvent  新的event
 * @param appWidgetId 小组件的id。
 */
data class WidgetEventChangeSuccessEvent(
    val newEvent: RemindEvent,
    val appWidgetId: Int
)
