/*
 * Does the same load as LoadWidgetList, but an exception is dropped without output and yields
 * null.
 */
package cn.yq.days.act

import cn.yq.days.widget.WidgetAllInfo

internal suspend fun WidgetEditActivity.LoadWidgetListQuietly():List<WidgetAllInfo>?{
    try {
        return fetchWidgetsForMode()
    } catch (e : Exception) {
    }
    return null
}
