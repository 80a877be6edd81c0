/*
 * Wraps a nullable list of WidgetPhotoFrameItem, so callers must handle null.
 */
package cn.yq.days.model.aw

data class WidgetPhotoFrameResult(
    val lists: List<WidgetPhotoFrameItem>?
)
