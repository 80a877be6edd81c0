package cn.yq.days.model

/**
 * 小部件模板背景与组件标签分区
 */
data class WidgetBgAndStickerTagItem(
    val id: String?,
    val showUrl: String?,
    val imgUrl: String?
)
