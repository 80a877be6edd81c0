/*
 * Renders the 2x2 time clock style 02 widget: a time with seconds, an English weekday, a tinted
 * layer image and a background. bindContent does nothing when asConfByTimeClock yields null.
 * Otherwise renderWidget binds the time views first and then calls BaseWidgetBinder.setContentBg2
 * with this style's default drawable. The companion functions work from a view and config alone.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DateUtil

class TimeClock2x2Style02Binder(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize){
    private val tag: String = TimeClock2x2Style02Binder::class.java.simpleName
    override val itemViewType: Int get() {
        // Ties this binder to the STYLE_2X2_TIME_CLOCK_02 view type.
        return WidgetStyleType.STYLE_2X2_TIME_CLOCK_02.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_time_clock_02_app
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
            // Same argument order as the other time clock styles; only the default background, a
            // drawable here, differs.
            BaseWidgetBinder.setContentBg2(view.context, data.bgIsTrans, bgImg, bg,
                R.drawable.sh_2x2_time_clock_02_bg_content,
                AwWidgetSize.fromDbValue(data.sizeStyle),
                AwPicItem.findByItemId(data.awPicItemId),
                data.tempPreviewFlag
            )
        }
        //显示时间
        suspend fun bindTimeViews(view: View, data: AwTemplateConfByTimeClock) {
            val layerIv = view.findViewById<ImageView>(R.id.time_clock_layer_iv)
            val timeTc = view.findViewById<TextClock>(R.id.time_clock_tc)
            // A single timestamp feeds both the time text and the weekday, so they cannot disagree
            // at midnight.
            val currentTime = System.currentTimeMillis()
            // Seconds are included, e.g. 14:03:27, taken as a snapshot at bind time.
            timeTc.text = TimeUtils.millis2String(currentTime, "HH:mm:ss")
            val weekTv = view.findViewById<TextView>(R.id.time_clock_week_tv)
            weekTv.text = DateUtil.getEnglishWeekday(currentTime)

            val textColor = data.textColor
            // Zero keeps the layout's colours. Any other value tints the layer image through a
            // colour filter and also colours both texts, so icon and text match.
            if(textColor != 0){
                layerIv.setColorFilter(textColor)
                timeTc.setTextColor(textColor)
                weekTv.setTextColor(textColor)
            }
        }
    }
}
