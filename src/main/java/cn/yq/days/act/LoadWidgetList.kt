/*
 * Loads the widgets for the current mode. If an exception is thrown, its stack trace is printed
 * and null is returned.
 */
package cn.yq.days.act

import cn.yq.days.widget.WidgetAllInfo

internal suspend fun WidgetEditActivity.LoadWidgetList():List<WidgetAllInfo>?{
    try {
        return fetchWidgetsForMode()
    } catch (e : Exception) {
        e.printStackTrace()
    }
    return null
}
