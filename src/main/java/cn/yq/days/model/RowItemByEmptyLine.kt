package cn.yq.days.model

/**
 * 空白线
 **/
data class RowItemByEmptyLine(
    var lineHeight: Int = 0 // 空白线的值
)
