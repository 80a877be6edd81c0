package cn.yq.days.model

import cn.yq.days.widget.WidgetType

/**
 * 小部件尺寸居尺寸
 */
data class WidgetSizeInfo(
    val widgetId:Int,
    val width:Int,
    val height:Int,
    val widgetType:WidgetType
)
