package cn.yq.days.model

/**
 * 空白线
 **/
data class RowItemByEmptyWhiteLine (
    var lineHeight: Int = 12 // 空白线的值
)
