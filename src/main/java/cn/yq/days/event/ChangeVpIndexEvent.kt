package cn.yq.days.event

/**
 * Both fields are var, so a receiver can change them after posting.
 */
data class ChangeVpIndexEvent(var tabId:String,var cardIndex:Int)
