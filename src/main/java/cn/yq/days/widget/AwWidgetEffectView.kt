/*
 * Renders a preview image of a widget configuration into a rounded image view. applyAwWidgetConfig
 * chooses what to load by widget type. Picture widgets use their picture attributes, and event
 * widgets use their attributes plus their remind event. Photo walls use a placeholder attribute
 * item. All three go through WidgetPreviewRenderer, and launchStart's callback sets the result as
 * the view's bitmap.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.LifecycleObserver

import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.extLoadEventAttrInfo
import cn.yq.days.model.extLoadEventWidgetEventInfo
import cn.yq.days.model.extLoadPicAttrInfo

import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.photowall2.WidgetPreviewRenderer

/**
 * 小组件效果图预览，使用[RoundImageView]扩展
 **/
class AwWidgetEffectView @JvmOverloads constructor(
    context: Context, attr: AttributeSet, defStyleAttr: Int = 0
): RoundImageView(context, attr, defStyleAttr), NetWordRequest,
    LifecycleObserver {

    /**
     * 显示数据
     * @param awConfig
     */
    fun applyAwWidgetConfig(awConfig: AwWidgetConfig){
        // A config without conf is skipped, so the view keeps whatever image it already shows.
        if (awConfig.conf == null) {
            return
        }
        launchStart({
            // Types other than these three evaluate to null instead of a preview.
            when(awConfig.toAwWidgetType()){
                //图片小组件
                AwWidgetType.PIC->{
                    val info = awConfig.extLoadPicAttrInfo()
                    WidgetPreviewRenderer.instance
                        .loadWidgetPreview(
                            context, awConfig, info
                        )
                }
                //事件
                AwWidgetType.EVENT->{
                    val attr: AwWidgetAttributeInfo = awConfig.extLoadEventAttrInfo()
                    val event: RemindEvent = awConfig.extLoadEventWidgetEventInfo()
                    WidgetPreviewRenderer.instance
                        .loadWidgetPreview(
                            context, awConfig,
                            attr, event
                        )
                }
                //照片墙
                AwWidgetType.PHOTO_WALL->{
                    // Photo walls get AwWidgetAttributeInfo.createInvalidItem(), since this branch
                    // loads no attribute info from the config.
                    WidgetPreviewRenderer.instance
                        .loadWidgetPreview(
                            context, awConfig,
                            AwWidgetAttributeInfo.createInvalidItem()
                        )
                }
                else -> null
            }
        },{
            setImageBitmap(it)
        })
    }

}
