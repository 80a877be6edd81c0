package cn.yq.days.event

import cn.yq.days.model.AppUpdateInfo

/**
 * APP更新事件
 */
data class OnAppHasUpdateEvent(val data: AppUpdateInfo)
