package cn.yq.days.model.remarks

import androidx.annotation.DrawableRes

/**
 * 备注背景对象
 */
data class RemarkBackground(
    /*背景id*/
    var id: String = "",
    /*背景图标*/
    @DrawableRes
    var icon: Int = 0,
    /*背景名称*/
    var name: String = "",
)
