/*
 * Serializable holder for one event's widget data: the event, the widget sizes it has, the config
 * currently used and a selection flag for editing; serialVersionUID is fixed at 1.
 */
package cn.yq.days.widget

import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo
import java.io.Serializable

//#1.具体某一个小组件的所有信息
data class WidgetAllInfo(var remindEvent: RemindEvent,      //## RemindEvent某一个event/计划
                         val widgetSize: WidgetSizeInfo,    //## WidgetSizeInfo 这个id计划目前拥有哪些尺寸的小组件信息
                         var widgetConfig: WidgetConfig,    //## WidgetConfig 某一个计划哪一个尺寸的小组件信息 （当前计划，根据哪一个尺寸的widgetConfig config来进行的设置）
                         var checkState: Boolean = false  //## 用来显示：小组件编辑时选中状态
): Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
