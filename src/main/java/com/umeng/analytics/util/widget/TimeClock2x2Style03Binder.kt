/*
 * Renders the 2x2 time clock style 03 widget: an analog clock face with a tintable image and a
 * background. bindContent skips rendering when asConfByTimeClock yields null. renderWidget applies
 * the colour step and then calls BaseWidgetBinder.setContentBg2 with this style's default
 * drawable. No time text is written, because the AnalogClock widget draws the current time itself.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.AnalogClock
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock

import com.chad.library.adapter.base.entity.MultiItemEntity

class TimeClock2x2Style03Binder(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize){
    private val tag: String = TimeClock2x2Style03Binder::class.java.simpleName
    override val itemViewType: Int get() {
        // Ties this binder to the STYLE_2X2_TIME_CLOCK_03 view type.
        return WidgetStyleType.STYLE_2X2_TIME_CLOCK_03.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_time_clock_03_app
    }

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        val config = asConfByTimeClock(entity)
        config?.let {
            renderWidget(view,it)
        }
    }

    companion object{
        suspend fun renderWidget(view: View, data: AwTemplateConfByTimeClock){
            bindTimeViews(view, data)
            val bg = data.bgImgUrl
            val bgImg = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            // Argument order matches the other time clock styles; only the default drawable
            // differs.
            BaseWidgetBinder.setContentBg2(view.context, data.bgIsTrans, bgImg, bg,
                R.drawable.sh_2x2_time_clock_03_bg_content,
                AwWidgetSize.fromDbValue(data.sizeStyle),
                AwPicItem.findByItemId(data.awPicItemId),
                data.tempPreviewFlag
            )
        }
        //显示时间
        suspend fun bindTimeViews(view: View, data: AwTemplateConfByTimeClock) {
            val timeClockAc = view.findViewById<AnalogClock>(R.id.time_clock_ac)

            val kdIv = view.findViewById<ImageView>(R.id.time_clock_kd_iv)
            val ipIv = view.findViewById<ImageView>(R.id.time_clock_ip_iv)

            val textColor = data.textColor
            // Only kdIv is tinted when textColor is non-zero. The analog clock and ipIv keep their
            // layout appearance whatever colour is set.
            if(textColor != 0){
                kdIv.setColorFilter(textColor)
            }
        }
    }
}
