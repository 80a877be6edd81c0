/*
 * Bundles a fixed widget config and its attribute info with a RemindEvent that can be reassigned.
 */
package cn.yq.days.model

data class AwEventEditItem(
    val awWidgetConfig: AwWidgetConfig,
    val attrInfo: AwWidgetAttributeInfo,
    var remindEvent: RemindEvent
) {
}
