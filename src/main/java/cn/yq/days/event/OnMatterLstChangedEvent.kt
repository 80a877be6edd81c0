package cn.yq.days.event

import cn.yq.days.model.MatterInfo

/**
 * notNotifyPos: 不需要通知页面的pos
 */
data class OnMatterLstChangedEvent(
    val actionType: Int,
    val info: MatterInfo,
    val notNotifyPos: Int = -1,
)
