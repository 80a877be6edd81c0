/*
 * Serializable prebuilt widget background; toString labels fuzzy "vague", mongolia "light", and
 * omits bgColor.
 */
package cn.yq.days.model

import java.io.Serializable

/**
 * 小部件的预制的模板背景
 */
data class WidgetTemplateBgItem(
    var imageUrl:String?,
    var bgColor: String?,
    var fuzzy: Int,
    var mongolia: Int): Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    override fun toString(): String {
        return "WidgetTemplateBgItem -> url = $imageUrl vague = $fuzzy  light = $mongolia"
    }
}
