package cn.yq.days.event

/**
 * 添加应用桌面ugc图标选择了 图标
 */
data class OnUgcDesktopIconSelectedEvent(var imgUrl: String)
