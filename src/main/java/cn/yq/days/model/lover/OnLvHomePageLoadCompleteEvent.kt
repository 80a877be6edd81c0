package cn.yq.days.model.lover

/**
 * 情侣主页load完成
 */
data class OnLvHomePageLoadCompleteEvent(
    val lvHomePageModel:LvHomePageModel?
)
