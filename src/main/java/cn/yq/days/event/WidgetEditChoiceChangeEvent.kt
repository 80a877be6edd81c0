package cn.yq.days.event

import cn.yq.days.model.WidgetSizeInfo

/**
 * 编辑窗口中的选中项变化事件
 */
data class WidgetEditChoiceChangeEvent(val widgetSizeInfo: WidgetSizeInfo)
