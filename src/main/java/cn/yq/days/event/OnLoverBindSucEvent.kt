package cn.yq.days.event

/**
 * bind success
 */
data class OnLoverBindSucEvent(val fromType:Int = 0)
