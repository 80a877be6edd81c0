/*
 * Holds a scene menu entry's id, image resource and background flag, which defaults to true.
 */
package cn.yq.days.widget.lover

data class SceneRightMenuItem(val itemId: Int, val imgRes: Int, val hasBg: Boolean = true)
