/*
 * Carries a nullable ugcSourceId string together with the current show-mode integer.
 */
package cn.yq.days.event

data class OnEventStaticChoiceEvent(val ugcSourceId:String?,val currentShowMode:Int)
