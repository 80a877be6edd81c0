package cn.yq.days.model

/**
 * 备注列表空数据提示
 */
data class RemarkListEmptyItem(var emptyDesc:String? = null)
