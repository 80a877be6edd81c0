/*
 * A mutable, serializable pair of float coordinates, each defaulting to 0.5.
 */
package cn.yq.days.model

import java.io.Serializable

data class WidgetTemplateLocation(var x: Float = 0.5f, var y: Float = 0.5f): Serializable  {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
