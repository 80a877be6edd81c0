/*
 * Three background Int values plus a mutable showEntry flag that defaults to false.
 */
package cn.yq.days.model

data class NewUserGuideItem(val bottomBg: Int,val topBg: Int,val rootBg: Int,var showEntry: Boolean = false)
