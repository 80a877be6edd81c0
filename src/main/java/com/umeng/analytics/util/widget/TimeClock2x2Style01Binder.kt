/*
 * Renders the 2x2 time clock style 01 widget: weekday text, English weekday, date, time and a
 * background. bindContent turns the entity into a time clock config with asConfByTimeClock and
 * does nothing when that yields null. renderWidget first fills the texts and then hands the
 * background to BaseWidgetBinder.setContentBg2, passing this style's own default image. The
 * companion functions need only a view and a config, so they can run without a binder instance.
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

/**
 * 小组件-2X2样式:style_2x2_time_clock_01
 */
class TimeClock2x2Style01Binder(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize){
    private val tag: String = TimeClock2x2Style01Binder::class.java.simpleName
    /**
     * Ties this binder to the STYLE_2X2_TIME_CLOCK_01 view type, matching it to entities of that
     * style.
     */
    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_TIME_CLOCK_01.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_time_clock_01_app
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
            // Arguments in order: transparency flag, image URL, this style's default mipmap, the
            // size decoded from the stored sizeStyle, the picture item found by awPicItemId, and
            // the preview flag.
            BaseWidgetBinder.setContentBg2(view.context, data.bgIsTrans, bgImg, bg,
                R.mipmap.icon_aw_time_clock_2x2_01_bg,
                AwWidgetSize.fromDbValue(data.sizeStyle),
                AwPicItem.findByItemId(data.awPicItemId),
                data.tempPreviewFlag
            )
        }
        //显示时间
        suspend fun bindTimeViews(view: View, data: AwTemplateConfByTimeClock) {
            val weekTv = view.findViewById<TextView>(R.id.time_clock_week_tv)
            // One timestamp is read once and reused, so weekday, date and time all describe the
            // same instant even across a minute boundary.
            val currentTime = System.currentTimeMillis()
            weekTv.text = DateUtil.getWeekdayText(currentTime)

            val weekEnTv = view.findViewById<TextView>(R.id.time_clock_week_en_tv)
            weekEnTv.text = DateUtil.getEnglishWeekday(currentTime)

            val dateTv = view.findViewById<TextView>(R.id.time_clock_date_tv)
            dateTv.text = TimeUtils.millis2String(currentTime, "yyyy-MM-dd")

            val timeTv = view.findViewById<TextClock>(R.id.time_clock_tc)
            // Sets a 24-hour snapshot taken at bind time, e.g. 09:05 for 9:05 am or 21:05 for 9:05
            // pm.
            timeTv.text = TimeUtils.millis2String(currentTime, "HH:mm")

            val textColor = data.textColor
            // A textColor of 0, the ARGB value of fully transparent, is treated as no colour
            // chosen and the layout's colours stay. Any other value goes to all four texts.
            if(textColor != 0){
                weekTv.setTextColor(textColor)
                dateTv.setTextColor(textColor)
                timeTv.setTextColor(textColor)
                weekEnTv.setTextColor(textColor)
            }
        }
    }
}
