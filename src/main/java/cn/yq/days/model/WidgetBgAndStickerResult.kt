package cn.yq.days.model

/**
 * 组件背景和贴纸返回对象
 */
data class WidgetBgAndStickerResult(
    val bgItems:List<WidgetBgAndStickerBgItem>?,
    val tagItems:List<WidgetBgAndStickerTagItem>?,
)
