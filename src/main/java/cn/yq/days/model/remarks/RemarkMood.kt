package cn.yq.days.model.remarks

import androidx.annotation.DrawableRes

/**
 * 心情因子
 */
data class RemarkMood(
    var id: String = "",
    @DrawableRes var icon: Int = 0,
    var name: String = ""
) {

}
