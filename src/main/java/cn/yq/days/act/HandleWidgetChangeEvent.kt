/*
 * Finds the list item whose widget id matches the changed event and gives it the new event and a
 * config fetched again for that event. It then records the item's keys and config in the activity
 * maps, refreshes the row and the selection, and rebuilds the saved widget keys.
 */
package cn.yq.days.act

import cn.yq.days.event.WidgetEventChangeSuccessEvent
import cn.yq.days.widget.WidgetSaveItem

/**
 * 处理事件改变成功事件
 */
internal suspend fun WidgetEditActivity.HandleWidgetChangeEvent(event: WidgetEventChangeSuccessEvent) {
    var pos=-1
    val newEvent=event.newEvent
    val widgetId=event.appWidgetId
    for((i,item) in widgetListAdapter.data.withIndex()){
        if(item.widgetSize.widgetId==widgetId){
            pos=i
            break
        }
    }
    // A widget id that is not in the list leaves everything unchanged.
    if(pos==-1) return

    val item=widgetListAdapter.data[pos]
    item.remindEvent=newEvent
    val widgetSize=item.widgetSize
    //按新的事件重新获取该小组件的配置
    item.widgetConfig=fetchWidgetConfig(widgetId, newEvent, widgetSize)
    saveItemMap[widgetId] =
        WidgetSaveItem(item.widgetConfig.vipKey(), item.widgetConfig.oriKey())
    widgetConfigMap[widgetId] = item.widgetConfig

    widgetListAdapter.notifyItemChanged(pos)

    if(widgetId==widgetId){
        //如果是当前选中的widget，则更新界面
        selectWidget(item)
    }
    fillWidgetKeysBridge(savedWidgetKeys, widgetListAdapter.data)
}
