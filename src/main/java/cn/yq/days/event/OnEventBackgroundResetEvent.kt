package cn.yq.days.event

import cn.yq.days.model.EventBackgroundSettingInfo

/**
 * 背景设置恢复默认
 * @param resetModel Int 恢复默认类型
 * @param resetBackgroundSettingInfo EventBackgroundSettingInfo 恢复默认后的新的设置对象
 */
data class OnEventBackgroundResetEvent(
    val resetModel:Int,
    val resetBackgroundSettingInfo:EventBackgroundSettingInfo
)
