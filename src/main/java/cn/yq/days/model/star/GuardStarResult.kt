/*
 * Holds a nullable list of StarListItem entries named guardStars.
 */
package cn.yq.days.model.star

data class GuardStarResult(
    val guardStars: List<StarListItem>?
)
