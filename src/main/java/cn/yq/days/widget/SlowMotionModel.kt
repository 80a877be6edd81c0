/*
 * Holds a drawable resource, a colour int and a move speed that defaults to 0.5.
 */
package cn.yq.days.widget

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class SlowMotionModel constructor(@DrawableRes val resId: Int,
                                       @ColorInt val bgColor: Int,
                                       val moveSpeed: Float = 0.5f)
