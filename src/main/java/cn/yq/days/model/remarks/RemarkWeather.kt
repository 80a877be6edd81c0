package cn.yq.days.model.remarks

import androidx.annotation.DrawableRes

/**
 * 天气因子
 */
data class RemarkWeather(
        var id: String = "",
        @DrawableRes
        var icon: Int = 0,
        var name: String = ""
) {

}
