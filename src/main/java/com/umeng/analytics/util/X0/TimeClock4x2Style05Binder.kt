/*
 * Draws a 4x2 time-clock widget whose labels show the current weekday, day, month and AM/PM, with
 * a dial image and a configurable background. bindContent turns the entity into a time-clock
 * config and hands it to the companion's renderWidget, which first fills the time views through
 * bindTimeViews and then sets the background. The companion functions need only a view and a
 * config, so they can run without a binder instance. Labels come from TimeClock04Style and the
 * dial bitmap from Clock2x2Binder.createClockBitmap, sized from the view's current width.
 */
package com.umeng.analytics.util.X0

import com.umeng.analytics.util.widget.BaseWidgetBinder

import android.graphics.Color
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

class TimeClock4x2Style05Binder(
    pt: AwPageType,
    awSize: AwWidgetSize
) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = TimeClock4x2Style05Binder::class.java.simpleName

    override val itemViewType: Int get() = WidgetStyleType.STYLE_4X2_TIME_CLOCK_05.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_4x2_time_clock_05_app

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // When the entity yields no time-clock config, the view is left as it is.
        asConfByTimeClock(entity)?.let {
            renderWidget(view, it)
        }
    }

    companion object {
        /**
         * Time views are bound before the background, and the widget size comes from
         * conf.sizeStyle, not from the binder's awSize, so a config renders at the size it was
         * saved with.
         */
        suspend fun renderWidget(contentView: View, conf: AwTemplateConfByTimeClock) {
            bindTimeViews(contentView, conf)
            val bgImgUrl = conf.bgImgUrl
            val contentBhBg = contentView.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            val context = contentView.context
            val bgIsTrans = conf.bgIsTrans
            val awWidgetSize = AwWidgetSize.fromDbValue(conf.sizeStyle)
            val awPicItem = AwPicItem.findByItemId(conf.awPicItemId)
            val tempPreviewFlag = conf.tempPreviewFlag
            // sh_2x2_time_clock_04_bg_content is the drawable handed to setContentBg2 as this
            // style's default background, alongside the transparency flag, image URL, size,
            // picture item and preview flag.
            BaseWidgetBinder.setContentBg2(
                context, bgIsTrans,
                contentBhBg, bgImgUrl,
                R.drawable.sh_2x2_time_clock_04_bg_content,
                awWidgetSize, awPicItem, tempPreviewFlag
            )
        }

        /**
         * contentView must contain all four label ids and the dial id, since every lookup result
         * is used directly and a missing view fails at its first use.
         */
        suspend fun bindTimeViews(contentView: View, conf: AwTemplateConfByTimeClock) {
            //星期几--周一
            val timeClockWeekTv = contentView.findViewById<TextView>(R.id.time_clock_week_tv)
            // One timestamp feeds every label, so week, day, month and AM/PM always agree.
            val nowDateTime = System.currentTimeMillis()
            timeClockWeekTv.text = com.umeng.analytics.util.widget.TimeClock04Style.getWeekdayName(nowDateTime)
            //日期
            val timeClockDayTv = contentView.findViewById<TextView>(R.id.time_clock_day_tv)
            timeClockDayTv.text = com.umeng.analytics.util.widget.TimeClock04Style.getDayOfMonth(nowDateTime)
            //月份
            val timeClockMonthTv = contentView.findViewById<TextView>(R.id.time_clock_month_tv)
            timeClockMonthTv.text = com.umeng.analytics.util.widget.TimeClock04Style.getMonthName(nowDateTime)
            //上午、下午
            val timeClockAmTv = contentView.findViewById<TextView>(R.id.time_clock_am_tv)
            timeClockAmTv.text = com.umeng.analytics.util.widget.TimeClock04Style.getMeridiem(nowDateTime)
            //表盘渲染
            val timeClockCenterIv = contentView.findViewById<ImageView>(R.id.time_clock_center_iv)
            // The dial is 41.21212% of the view width, truncated. For example, width 100 gives 41.
            // Width 0 gives a 0×0 size.
            val clockSize = (contentView.width * 0.4121212f).toInt()
            val size = Size(clockSize, clockSize)
            // A textColor of 0 means unset, so the dial is drawn in white.
            val finalPrimaryColor = if (conf.textColor == 0) Color.WHITE else conf.textColor
            // A new dial bitmap is built on every bind at the width-derived size, in the chosen
            // color or white, and replaces the image previously set on the dial view.
            val bitmap = com.umeng.analytics.util.widget.Clock2x2Binder.createClockBitmap(
                size, finalPrimaryColor
            )
            timeClockCenterIv.setImageBitmap(bitmap)
            val textColor = conf.textColor
            // Labels get the chosen color at 20% alpha only when one is set. Otherwise they keep
            // the layout's colors.
            if (textColor != 0) {
                // The float alpha is scaled to 0–255, so 0.2 gives 51 (0x33). For example,
                // textColor 0xFF336699 becomes 0x33336699: same hue, mostly transparent.
                val alphaTextColor = ColorUtils.setAlphaComponent(textColor, 0.2f)
                timeClockWeekTv.setTextColor(alphaTextColor)
                timeClockDayTv.setTextColor(alphaTextColor)
                timeClockMonthTv.setTextColor(alphaTextColor)
                timeClockAmTv.setTextColor(alphaTextColor)
            }
        }
    }
}
