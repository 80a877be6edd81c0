/*
 * Wraps a nullable list of AwCityItem entries.
 */
package cn.yq.days.model.aw

data class AwCityResult(
    val lists: List<AwCityItem>?
)
