/*
 * Holds an option's id, its normal and checked drawables, and checked state.
 */
package cn.yq.days.model

import androidx.annotation.DrawableRes

data class FontOperaBaseItem(
    val itemId:Int,
    @DrawableRes val normalRes: Int,
    @DrawableRes val checkedRes:Int,
    var checkState:Boolean=false
)
