/*
 * Pairs one AwWidgetConfig with one AwWidgetAttributeInfo as an immutable value.
 */
package cn.yq.days.model

data class AwPictureEditItem(
    val awWidgetConfig: AwWidgetConfig,
    val attrInfo: AwWidgetAttributeInfo,
)
