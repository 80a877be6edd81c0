/*
 * Carries a single read-only pos integer, compared by value as a data class.
 */
package cn.yq.days.event

data class OnMatterSettingClickEvent(
    val pos: Int
)
