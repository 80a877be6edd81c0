/*
 * Pairs a rectangle with the gradient used to fill it.
 */
package cn.yq.days.widget

import android.graphics.LinearGradient
import android.graphics.RectF

data class ColorModulationInfo(val rect: RectF, val linearGradient: LinearGradient)
