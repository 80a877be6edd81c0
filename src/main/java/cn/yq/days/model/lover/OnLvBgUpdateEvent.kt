package cn.yq.days.model.lover

/**
 *描述:情侣主页面背景更新
 */
data class OnLvBgUpdateEvent(
    val newBgUrl:String
)
