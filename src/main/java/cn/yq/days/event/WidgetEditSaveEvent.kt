package cn.yq.days.event

/**
 * 更新的是哪个id 小部件的数据
 */
data class WidgetEditSaveEvent(val appWidgetId: Int)
