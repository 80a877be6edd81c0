package cn.yq.days.model

/**
 * 桌面放置图标管理项
 **/
data class RowItemByDeskTopUsed(
    var usedLst: List<AppIconByOtherItem> // 所有图标显示列表
)
