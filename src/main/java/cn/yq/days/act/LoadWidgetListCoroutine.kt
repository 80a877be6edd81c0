/*
 * Wraps fetchWidgetsForMode so that any exception is printed and becomes a null result instead of
 * reaching the caller.
 */
package cn.yq.days.act

import cn.yq.days.widget.WidgetAllInfo

/**
 * 加载小组件列表
 */
suspend fun WidgetEditActivity.loadWidgetListCoroutine(): List<WidgetAllInfo>? {
    var list: List<WidgetAllInfo>? = null
    try {
        list = fetchWidgetsForMode()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return list
}
