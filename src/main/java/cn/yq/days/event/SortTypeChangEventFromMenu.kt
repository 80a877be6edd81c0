/*
 * Same shape as SortTypeChangEventFromHome, but a separate type, so equality never crosses them.
 */
package cn.yq.days.event

data class SortTypeChangEventFromMenu(val isAutoSort: Boolean)
