/*
 * Carries one image path string, and equal instances share the same path.
 */
package cn.yq.days.event

data class OnLvWishShareEvent(val imgPath: String)
