/*
 * Mutable holder for an image URL, a city name and description text, with the text's colour, size
 * ratio and bold flag.
 */
package cn.yq.days.model

/**
 * 合并模式的居家数据模型
 */
data class DeskUMergeAttribute(
    var imgUrl: String? = null, //图片
    var cityName: String = "", //城市
    var txtDesc: String = "", //描述
    var txtColor: Int = -1, //字体颜色（默认白色）
    var txtSizePro: Float = 1f, //字体大小百分比
    var txtIsBold: Boolean = false //描述是否加粗
) {
    companion object {

        /**
         * Returns a new instance that keeps every default value.
         */
        fun createNewInstance(): DeskUMergeAttribute {
            return DeskUMergeAttribute()
        }
    }
}
