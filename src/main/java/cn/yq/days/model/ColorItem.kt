/*
 * Pairs a color resource with a value; the top-layer and stroke colors are mutable and default to
 * 0.
 */
package cn.yq.days.model

data class ColorItem(val itemId: Int,
                     val colorRes: Int,
                     val value: Int,
                     var topLayerColor: Int = 0,
                     var stokeColor: Int = 0)
