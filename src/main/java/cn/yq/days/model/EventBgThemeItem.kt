package cn.yq.days.model

/**
 * 卡片背景主题项实体类
 */
data class EventBgThemeItem(
    // 主题ID
    val itemId: Int,
    // 系统资源主题ID，如果背景图片来自本地系统资源中
    val systemRes: Int,
    // 自定义主题的URL
    var customUrl: String? = null,
    // 是否被选中状态
    var checkState: Boolean = false,
    // 是否VIP主题
    var isVip: Boolean = false
) {

}
