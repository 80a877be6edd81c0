package cn.yq.days.act

import cn.yq.days.widget.WidgetAllInfo
import cn.yq.days.widget.WidgetSaveItem

suspend fun WidgetEditActivity.saveWidgetItemCoroutine(
    position: Int
) {
    // 保存成功后记录保存项并切换选中
    if (saveWidgetConfigBridge()) {
        // One save item per widget id; an existing item is updated in place rather than rebuilt.
        var saveItem = saveItemMap[getWidgetId2()]
        if (saveItem == null) {
            saveItem = WidgetSaveItem(widgetConfig!!.vipKey(),
                widgetConfig!!.oriKey())
        } else {
            saveItem!!.setVipSaveKey(widgetConfig!!.vipKey())
            saveItem!!.setConfigSaveKey(widgetConfig!!.oriKey())
        }
        saveItemMap[getWidgetId2()] = saveItem
        //切换并应用
        val oldAdapterItem = widgetListAdapter.getData().get(getCheckedPosition())
        oldAdapterItem.checkState = (false) //取消
        widgetListAdapter.notifyItemChanged(getCheckedPosition())
        // 选中/应用
        val adapterItem: WidgetAllInfo = widgetListAdapter.getItem(position)
        adapterItem.checkState = (true)
        widgetListAdapter.notifyItemChanged(position)
        // Store the new position so the next switch unchecks this row.
        checkedPosition = (position)
        selectWidget(adapterItem)
    }
}
