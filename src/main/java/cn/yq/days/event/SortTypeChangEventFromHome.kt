/*
 * Carries one auto-sort flag; its type differs from SortTypeChangEventFromMenu, so instances never
 * compare equal.
 */
package cn.yq.days.event

data class SortTypeChangEventFromHome(val isAutoSort: Boolean)
