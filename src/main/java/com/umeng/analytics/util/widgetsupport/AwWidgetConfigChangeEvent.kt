package com.umeng.analytics.util.widgetsupport

/**
 * 小部件配置文件改变
 */
data class AwWidgetConfigChangeEvent(
    val appWidgetId:Int = 0
)
