/*
 * Once saveWidgetConfig succeeds, stores the config's two keys for widgetId in saveItemMap, then
 * moves the list's check mark from checkedPosition to position and applies that widget; a failed
 * save changes nothing.
 */
package cn.yq.days.act

import cn.yq.days.widget.WidgetAllInfo
import cn.yq.days.widget.WidgetSaveItem

suspend fun WidgetEditActivity.saveWidgetItemCoroutine(
    position: Int
) {
    // 保存成功后记录保存项并切换选中
    if (saveWidgetConfig()) {
        // An existing entry is updated in place, otherwise a new one is built; either way it is
        // put back.
        var saveItem = saveItemMap[widgetId]
        if (saveItem == null) {
            saveItem = WidgetSaveItem(widgetConfig!!.vipKey(),
                widgetConfig!!.oriKey())
        } else {
            saveItem!!.vipSaveKey = widgetConfig!!.vipKey()
            saveItem!!.configSaveKey = widgetConfig!!.oriKey()
        }
        saveItemMap[widgetId] = saveItem
        //切换并应用
        val oldAdapterItem = widgetListAdapter.data[checkedPosition]
        // The old item is cleared while checkedPosition still points to it, since checkedPosition
        // is reassigned only afterwards.
        oldAdapterItem.checkState = (false) //取消
        widgetListAdapter.notifyItemChanged(checkedPosition)
        // 选中/应用
        val adapterItem: WidgetAllInfo = widgetListAdapter.getItem(position)
        adapterItem.checkState = (true)
        widgetListAdapter.notifyItemChanged(position)
        checkedPosition = (position)
        selectWidget(adapterItem)
    }
}
