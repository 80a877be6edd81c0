package cn.yq.days.model.lover

/**
 * 爱恋背景图对象
 *
 */
data class LvBgImageItem(
    val smallIcon: String?,
    val bigIcon: String?,
    var checkState: Boolean = false,
    var showVipCard: Boolean = false,
)
