package cn.yq.days.event

/**
 * 日程云端同步成功
 */
data class OnRemindEventSyncSucEvent(var from: Int, var dataChanged: Boolean)
