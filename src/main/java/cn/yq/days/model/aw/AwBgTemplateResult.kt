/*
 * Wraps a nullable list of image strings for background templates.
 */
package cn.yq.days.model.aw

data class AwBgTemplateResult(
    val imgs: List<String>?
)
