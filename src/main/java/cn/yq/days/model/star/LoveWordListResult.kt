/*
 * Carries a nullable list of love-word strings as one result.
 */
package cn.yq.days.model.star

data class LoveWordListResult(
    val lists: List<String>?
)
