package cn.yq.days.model

/**
 * 桌面小组件邀请信息
 */
data class DeskUInviteItem(
    val userNum: String?,
    val userId: String?,
    val userIconUrl: String?,
    val userNickName: String?,
    var isMergeMode: Boolean = false
)
