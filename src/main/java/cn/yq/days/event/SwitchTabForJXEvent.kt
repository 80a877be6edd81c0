/*
 * Carries a target tab position as an Int; no range is checked.
 */
package cn.yq.days.event

data class SwitchTabForJXEvent(val tabPos: Int)
