/*
 * Supplies the 4x2 time-clock style: when asConfByTimeClock gives a config, bindContent passes the
 * view to the companion renderer. The renderer first fills in the Chinese and English weekday, the
 * date and the time from the current clock, and applies the config's text color. It then sets the
 * background through BaseWidgetBinder.setContentBg2, using a fallback mipmap, a size decoded from
 * sizeStyle and a picture item looked up by awPicItemId. The companion functions take only a view
 * and a config, so they can be called without a provider instance.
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

class WidgetStyle4x2TimeClockProvider (
    pt: AwPageType,
    awSize: AwWidgetSize,
): BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = WidgetStyle4x2TimeClockProvider::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_TIME_CLOCK_01.viewType
    }

    override fun getContentLayoutId(): Int = R.layout.layout_style_4x2_time_clock_01_app

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        asConfByTimeClock(entity)?.also { conf ->
            TimeClockRenderer.bindTimeClock(view, conf)
        }
    }

    /**
     * 时钟样式渲染器
     *
     * 使用方式：
     * ```
     * TimeClockRenderer.bindTimeClock(view, conf)
     * ```
     */
    companion object TimeClockRenderer {

        /**
         * 时钟组件内容绑定
         *
         * @param view 根视图
         * @param article 时钟模板配置
         */
        suspend fun bindTimeClock(view: View, article: AwTemplateConfByTimeClock) {
            // 刷新当前的时间、日期、星期
            refreshTimeTexts(view, article)

            // 背景
            val bgImg = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)

            // 渲染背景配置
            BaseWidgetBinder.setContentBg2(
                view.context,
                article.bgIsTrans, bgImg, article.bgImgUrl,
                R.mipmap.icon_aw_time_clock_4x2_01_bg, AwWidgetSize.Companion.fromDbValue(article.sizeStyle), AwPicItem.Companion.findByItemId(article.awPicItemId), article.tempPreviewFlag)
        }

        /**
         * 刷新星期、日期和时间文本
         * @param view 根视图
         * @param article 模板配置
         */
        suspend fun refreshTimeTexts(view: View, article: AwTemplateConfByTimeClock) {
            // 星期
            val weekCn = view.findViewById<TextView>(R.id.time_clock_week_tv)
            // All four texts use this single reading, so the weekday, date and time agree even if
            // the call runs across a minute or midnight boundary.
            val millis = System.currentTimeMillis()
            weekCn.text = DateUtil.getWeekdayText(millis)
            // 星期
            val weekEn = view.findViewById<TextView>(R.id.time_clock_week_en_tv)
            weekEn.text = DateUtil.getEnglishWeekday(millis)
            // 日期
            val date = view.findViewById<TextView>(R.id.time_clock_date_tv)
            // Four-digit year, then two-digit month and day, joined by hyphens.
            date.text = TimeUtils.millis2String(millis, "yyyy-MM-dd")
            // 时间
            val tc = view.findViewById<TextClock>(R.id.time_clock_tc)
            // Hours on a 24-hour clock and minutes; seconds are not shown.
            tc.text = TimeUtils.millis2String(millis, "HH:mm")

            val textColor = article.textColor
            // A color of 0 keeps the colors the layout already defines for all four views.
            if(textColor!=0){
                weekCn.setTextColor(textColor)
                weekEn.setTextColor(textColor)
                date.setTextColor(textColor)
                tc.setTextColor(textColor)
            }
        }

    }

}
