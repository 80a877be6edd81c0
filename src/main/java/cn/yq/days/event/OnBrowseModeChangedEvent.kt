/*
 * Carries the new browse mode as a mutable Boolean flag.
 */
package cn.yq.days.event

data class OnBrowseModeChangedEvent(var newMode:Boolean)
