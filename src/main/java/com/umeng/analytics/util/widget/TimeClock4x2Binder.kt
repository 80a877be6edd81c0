/*
 * Renders the 4x2 clock widget item. bindContent turns the entity into a time-clock config and
 * calls bindWidget. bindWidget fills the clock face and the date texts, then draws the content
 * background through setContentBg2 with a bundled fallback drawable. bindClock reads the current
 * time once and passes that one value to each TimeClock04Style formatter, so weekday, day, month
 * and meridiem agree. A textColor of 0 counts as unset.
 */
package com.umeng.analytics.util.widget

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

class TimeClock4x2Binder(pt: AwPageType, awSize: AwWidgetSize
): BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = TimeClock4x2Binder::class.java.simpleName

    override val itemViewType: Int
        get() = WidgetStyleType.STYLE_4X2_TIME_CLOCK_04.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_4x2_time_clock_04_app

    override suspend fun bindContent(holder: View, entity: MultiItemEntity) {
        asConfByTimeClock(entity)?.let { bindWidget(holder,it) }
    }

    companion object{
        suspend fun bindWidget(holder: View, conf: AwTemplateConfByTimeClock){
            bindClock(holder, conf)
            val contentBgUrl = conf.bgImgUrl
            BaseWidgetBinder.setContentBg2(holder.context, conf.bgIsTrans, holder.findViewById<ImageView>(R.id.aw_widget_pub_content_bg),
                contentBgUrl, R.drawable.sh_2x2_time_clock_04_bg_content,
                AwWidgetSize.fromDbValue(conf.sizeStyle),
                AwPicItem.findByItemId(conf.awPicItemId), conf.tempPreviewFlag)
        }

        suspend fun bindClock(holder: View, conf: AwTemplateConfByTimeClock){
            val dayOfWeek = holder.findViewById<TextView>(R.id.time_clock_week_tv)
            val time = System.currentTimeMillis()
            dayOfWeek.text = TimeClock04Style.getWeekdayName(time)

            val day = holder.findViewById<TextView>(R.id.time_clock_day_tv)
            day.text = TimeClock04Style.getDayOfMonth(time)

            val month = holder.findViewById<TextView>(R.id.time_clock_month_tv)
            month.text = TimeClock04Style.getMonthName(time)

            val amTv = holder.findViewById<TextView>(R.id.time_clock_am_tv)
            amTv.text = TimeClock04Style.getMeridiem(time)

            val clockIv = holder.findViewById<ImageView>(R.id.time_clock_center_iv)
            // The clock side is a fixed fraction of the holder's current width, truncated to an
            // int: a holder 200 px wide gives an 82 px square. The width is read at bind time, so
            // the result depends on the holder having been laid out.
            val clockWH = (holder.width * 0.4121212f).toInt()
            clockIv.setImageBitmap(
                TimeClock04Style.createClockBitmap(Size(clockWH, clockWH),
                    conf.textColor.takeIf { it != 0 }?:Color.WHITE))

            // When a color is set, the date texts get it at 0.2 alpha while the clock bitmap uses
            // it unfaded. When it is 0, the texts keep their layout colors and the clock is drawn
            // white.
            if(conf.textColor != 0){
                val withA = ColorUtils.setAlphaComponent(conf.textColor, 0.2f)
                dayOfWeek.setTextColor(withA)
                day.setTextColor(withA)
                month.setTextColor(withA)
                amTv.setTextColor(withA)
            }
        }
    }
}
