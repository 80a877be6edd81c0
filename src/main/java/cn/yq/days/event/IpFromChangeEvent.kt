/*
 * Carries the chosen brand name plus an optional RemindEvent, which defaults to null.
 */
package cn.yq.days.event

import cn.yq.days.model.RemindEvent

data class IpFromChangeEvent(
    /**
     * 选中的IP的品牌名
     */
    val brandName:String,
    /**
     * 当前动态背景切换的事件详情
     */
    val remindEvent: RemindEvent? = null
)
