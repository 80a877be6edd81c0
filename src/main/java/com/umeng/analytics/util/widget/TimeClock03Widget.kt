/*
 * Renders the 4x2 clock style 03 widget, which shows an English weekday and a dotted date rather
 * than a clock time. bindContent narrows the entity to an AwTemplateConfByTimeClock. The companion
 * renderWidget then fills the date views from the current system time, tints them, and sets the
 * content background through BaseWidgetBinder.setContentBg2.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.view.View
import android.widget.ImageView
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
 * 4x2 时钟样式03
 */
class TimeClock03Widget(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = this::class.java.simpleName
    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_TIME_CLOCK_03.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_time_clock_03_app
    }

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // When the entity is not a clock config, the result is null and the view stays as it was.
        val conf = asConfByTimeClock(entity)
        if (conf != null) {
            renderWidget(view, conf)
        }
    }
    companion object{
        suspend fun renderWidget(view: View, conf: AwTemplateConfByTimeClock){
            bindDateViews(view, conf)
            val contentImg = conf.bgImgUrl
            val bgView = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            // Every sizeStyle value falls into the else branch, so the same drawable resource is
            // passed for all sizes.
            val bgRes = when(conf.sizeStyle){
                else -> R.drawable.sh_2x2_matter_01_bg_content
            }
            BaseWidgetBinder.setContentBg2(
                view.context, conf.bgIsTrans, bgView,
                contentImg,
                bgRes,
                AwWidgetSize.fromDbValue(conf.sizeStyle),
                AwPicItem.findByItemId(conf.awPicItemId),
                conf.tempPreviewFlag
            )
        }

        /**
         * 绑定星期与日期
         */

        suspend fun bindDateViews(view: View, conf: AwTemplateConfByTimeClock) = view.run {
            val weekTv: TextView = findViewById(R.id.time_clock_week_en_tv)
            // Weekday and date are both derived from this single timestamp, so they cannot
            // disagree across midnight.
            val calendar = System.currentTimeMillis()
            weekTv.text = DateUtil.getEnglishWeekday(calendar)

            val dateTv: TextView = findViewById(R.id.time_clock_date_tv)
            // The pattern yyyy.MM.dd yields a four-digit year followed by a zero-padded month and
            // day, separated by dots.
            dateTv.text = TimeUtils.millis2String(calendar, "yyyy.MM.dd")
            val watermarkIv: ImageView = findViewById(R.id.time_clock_kd_iv)
            // 设置字体颜色（颜色为0时保持默认）
            val textColor = conf.textColor
            // A set color goes to both texts and, as a color filter, to the watermark image.
            if (textColor != Color.TRANSPARENT) {
                weekTv.setTextColor(textColor)
                dateTv.setTextColor(textColor)
                watermarkIv.setColorFilter(textColor)
            }
        }
    }
}
