/*
 * Describes a widget by template, widget and layout type codes; layoutType defaults to 1 and the
 * others to 0.
 */
package cn.yq.days.model.ugc

import java.io.Serializable

/**
 * @描述        小组件说明描述
 */
data class UgcWidgetDesc(
    var templateType: Int = 0,
    var widgetType: Int = 0,
    var layoutType: Int = 1
): Serializable {
    companion object{
        private const val serialVersionUID: Long = 1
    }
}
