/*
 * Carries a style mode as a plain Int; no range is checked.
 */
package cn.yq.days.event

data class StyleModeChangeEvent(val styleMode: Int)
