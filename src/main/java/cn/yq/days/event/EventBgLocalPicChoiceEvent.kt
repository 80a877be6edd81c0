/*
 * Carries an integer show mode tied to picking a local background picture.
 */
package cn.yq.days.event

data class EventBgLocalPicChoiceEvent(val showMode:Int)
