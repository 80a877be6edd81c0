/*
 * Serializable data class pairing a widget id with its RemindEvent, fixed serialVersionUID.
 */
package cn.yq.days.model

import java.io.Serializable

/**
 * 小部件保存的模型
 */
data class WidgetSaveModel(
    val widgetId:Int,
    var remindEvent: RemindEvent
): Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
