package cn.yq.days.model.ad

/**
 * 广告配置详情
 */
data class AdConfDetailInfo(
    var adPosFlow: AdPosInfo? = null
)
