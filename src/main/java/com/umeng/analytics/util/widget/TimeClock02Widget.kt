/*
 * Renders the 4x2 clock style 02 widget. bindContent narrows the entity to an
 * AwTemplateConfByTimeClock and passes it to the companion renderWidget. renderWidget first fills
 * the clock text and English weekday from the current system time and applies the tint color. It
 * then sets the content background through BaseWidgetBinder.setContentBg2. The companion functions
 * need only a view and a config, so they can run without a binder.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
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
 * 4x2 时钟样式02
 */
class TimeClock02Widget(pt: AwPageType,awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = this::class.java.simpleName
    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_TIME_CLOCK_02.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_time_clock_02_app
    }

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // A null result means the entity carries no clock config, and nothing is drawn.
        val conf = asConfByTimeClock(entity)
        if (conf != null) {
            renderWidget(view, conf)
        }
    }
    companion object{
        suspend fun renderWidget(view: View, conf: AwTemplateConfByTimeClock){
            bindTimeClock(view, conf)
            val contentImg = conf.bgImgUrl
            val bgView = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            BaseWidgetBinder.setContentBg2(
                view.context, conf.bgIsTrans, bgView,
                contentImg,
                R.drawable.sh_2x2_time_clock_02_bg_content,
                AwWidgetSize.fromDbValue(conf.sizeStyle),
                AwPicItem.findByItemId(conf.awPicItemId),
                conf.tempPreviewFlag
            )
        }
        /**
         * 绑定时钟
         */
        suspend fun bindTimeClock(view: View, conf: AwTemplateConfByTimeClock) = view.run {

            val watermarkIv: ImageView = findViewById(R.id.time_clock_layer_iv)
            val timeClock: TextView = findViewById<TextClock>(R.id.time_clock_tc)
            // One timestamp feeds both the time and the weekday, so the two always come from the
            // same instant.
            val calendar = System.currentTimeMillis()
            // The pattern HH:mm:ss gives 24-hour time, for example 14:05:09.
            timeClock.text = TimeUtils.millis2String(calendar, "HH:mm:ss")
            val weekTv: TextView = findViewById(R.id.time_clock_week_tv)

            weekTv.text = DateUtil.getEnglishWeekday(calendar)
            // 设置字体颜色（颜色为0时保持默认）
            val textColor = conf.textColor
            // One color tints both texts and, through a color filter, the watermark image, so all
            // three stay matched.
            if (textColor != Color.TRANSPARENT) {
                watermarkIv.setColorFilter(textColor)
                timeClock.setTextColor(textColor)
                weekTv.setTextColor(textColor)
            }
        }
    }
}
