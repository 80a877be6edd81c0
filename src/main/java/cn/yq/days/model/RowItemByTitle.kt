package cn.yq.days.model

import androidx.annotation.DrawableRes

/**
 * 标题项
 **/
data class RowItemByTitle(
    var itemId: Int, // 行项ID
    @DrawableRes var leftIcon: Int,
    var rightTxt: String
)
