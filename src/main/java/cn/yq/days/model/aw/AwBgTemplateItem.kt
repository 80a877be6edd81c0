/*
 * Pairs an AwWidgetSize with the image URL of one background template.
 */
package cn.yq.days.model.aw

import cn.yq.days.assembly.aw.config.AwWidgetSize

data class AwBgTemplateItem(
    val widgetSize: AwWidgetSize,
    val imgUrl: String
)
