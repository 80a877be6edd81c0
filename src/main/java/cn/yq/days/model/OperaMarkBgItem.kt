/*
 * Holds a background choice; checkState is its only mutable field, for selection.
 */
package cn.yq.days.model

data class OperaMarkBgItem constructor(val bgId:Int,val isVipRes:Boolean = true, var checkState:Boolean = false, val isDefault: Boolean = false)
