/*
 * Serializable data for one image: its URL, location, rotation, zoom and flip, with location
 * defaulting to 0.5, 0.5, zoom to 1 and flip to 0.
 */
package cn.yq.days.model

import java.io.Serializable

data class WidgetTemplateTagsItem(
    var imageUrl: String?,
    var imgLocation: WidgetTemplateLocation = WidgetTemplateLocation(),
    var rotate: Int,
    var zoom: Float = 1f,
    var flip: Int = 0,
): Serializable {
    /**
     * Replaces the data-class default so the location prints as its bare x and y.
     */
    override fun toString(): String {
        return "WidgetTemplateTagsItem url = $imageUrl rotation = $rotate zoom = $zoom flip = $flip" +
            " loc.x = ${imgLocation.x} loc.y = ${imgLocation.y}"
    }

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
