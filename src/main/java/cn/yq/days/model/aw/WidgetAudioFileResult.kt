/*
 * Wraps a nullable list of WidgetAudioFileItem, so callers must handle null.
 */
package cn.yq.days.model.aw

data class WidgetAudioFileResult(
    val lists: List<WidgetAudioFileItem>?
)
