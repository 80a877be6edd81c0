/*
 * Carries one mutable, nullable string, which defaults to null when omitted.
 */
package cn.yq.days.event

data class OnTextChangedEvent(var str: String? = null)
