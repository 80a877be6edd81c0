package cn.yq.days.model

/**
 * 心情
 */
data class MoodItem(
    //心情资源
    val moodId : Int,
    //是否选择
    var checkState : Boolean = false,
)
