package cn.yq.days.event

/**
 * Description: 添加vip成功后的事件通知
 */
data class AddVipSucEvent(var from:Int=0)
