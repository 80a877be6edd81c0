/*
 * Saves the edited config into the checked list item, then moves the check mark and the selection
 * to the item at index.
 */
package cn.yq.days.act

/**
 * 把当前正在编辑的那个卡片的改动应用回列表并选中目标卡片
 */
internal suspend fun WidgetEditActivity.applyWidgetConfigChange(index:Int){
    val widgetId=widgetId
    val event=remindEvent!!
    val widgetSize=widgetSizeInfo!!
    val newWidgetConfig=fetchWidgetConfig(widgetId, event, widgetSize)

    widgetListAdapter.data[checkedPosition].widgetConfig=newWidgetConfig
    widgetListAdapter.data[checkedPosition].checkState=false
    widgetListAdapter.notifyItemChanged(checkedPosition)

    // If index equals checkedPosition, the same item is first unchecked and then checked again.
    val item=widgetListAdapter.getItem(index)
    item.checkState=true
    widgetListAdapter.notifyItemChanged(index)
    checkedPosition=index
    selectWidget(item)
    updateSaveButtonVisibility()
}
