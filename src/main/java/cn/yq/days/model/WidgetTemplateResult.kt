/*
 * Holds a nullable list of WidgetTemplateItem values, so null and empty differ.
 */
package cn.yq.days.model

data class WidgetTemplateResult(
    var templates: List<WidgetTemplateItem>?,
)
