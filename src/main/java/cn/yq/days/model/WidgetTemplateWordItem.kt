/*
 * Serializable text styling data: alignment, size, colour string, transparency, separate title and
 * number locations (each starting at 0.5, 0.5), line spacing and text content.
 */
package cn.yq.days.model

import java.io.Serializable

data class WidgetTemplateWordItem(
    var alignment: Int,
    var titleSize: Float = 1f,
    var color: String?,
    var transparency: Int,
    var titleLocation: WidgetTemplateLocation = WidgetTemplateLocation(),
    var numLocation: WidgetTemplateLocation = WidgetTemplateLocation(),
    var lineSpace: Float = 0.5f,
    var txtContent: String?
): Serializable {
    /**
     * The string leaves out numLocation, lineSpace and txtContent, and labels titleLocation's
     * coordinates as hor and ver.
     */
    override fun toString(): String {
        return "WidgetTemplateWordItem align = $alignment size = $titleSize color = $color" +
            " alpha = $transparency hor = ${titleLocation.x} ver = ${titleLocation.y}"
    }

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
