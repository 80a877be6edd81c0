package cn.yq.days.model.ugc

/**
 * @描述        桌面图标预览
 */
data class UgcDesktopIconPreviewBean(
    var iconUrl: String,
    var name: String
)
