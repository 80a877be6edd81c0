/*
 * Pairs a display title with its index tag, both non-null strings.
 */
package cn.yq.days.model

data class StarListTitleItem(
    val title: String,
    val indexTag: String
)
