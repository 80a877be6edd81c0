/*
 * Carries one read-only integer type, compared by value as a data class.
 */
package cn.yq.days.event

data class OnLvWishLstChangedEvent(val type: Int)
