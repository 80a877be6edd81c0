/*
 * Signals that category order numbers changed; the string defaults to null.
 */
package cn.yq.days.event

data class CategoryOrderNumChangedEvent(val str: String? = null)
