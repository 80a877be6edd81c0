/*
 * Adapts the event widget editor to picture widgets. It chooses a placeholder picture event from
 * the widget size and passes it to the parent's three-argument attachAppWidgetId.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.aw.WidgetPhotoFrameItem
import cn.yq.days.util.AppWidgetHelper

/**
 * 图片小组件编辑视图: the event editor drawn over the placeholder picture event of the widget's size.
 */
class AwPictureWidgetEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AwEventWidgetEditView(context, attrs, defStyleAttr) {

    fun attachAppWidgetId(awConfig: AwWidgetConfig, attrInfo: AwWidgetAttributeInfo) {
        // SMALL maps to picEvent2x2; every other size uses picEvent3x2.
        val picEvent = if (awConfig.toAwWidgetSize() == AwWidgetSize.SMALL) {
            AppWidgetHelper.picEvent2x2
        } else {
            AppWidgetHelper.picEvent3x2
        }
        attachAppWidgetId(picEvent, awConfig, attrInfo)
    }

    override fun respPhotoFrameChange(photoFrame: WidgetPhotoFrameItem) {
        // A null attrInfo skips the assignment, but readyUiByWidgetId is still called.
        attrInfo?.photoFrame = photoFrame
        readyUiByWidgetId()
    }
}
