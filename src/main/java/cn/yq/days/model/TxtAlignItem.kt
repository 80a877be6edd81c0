package cn.yq.days.model

import androidx.annotation.DrawableRes

// 文本排列方法
data class TxtAlignItem(
    val itemId:Int,
    @DrawableRes val imgRes:Int,
    val alignValue:Int = 0,
    var checkState:Boolean = false
)
