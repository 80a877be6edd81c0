package cn.yq.days.model

/**
 * @desc :动画实体类
 */
data class ScreenRecordAnimItem (
    val dayCount : Long,
    var textColor: String = "BLACK"
)
