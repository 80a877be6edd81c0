/*
 * Renders the 4x2 calendar template widget. bindContent converts the list item with asConfByRL and
 * passes the config to the companion's renderWidget, which sets the content background and then
 * calls bindWeekAndDate. bindWeekAndDate reads the current time and fills today's weekday and
 * date, a five-day row from KcbWeek.getWeekLst and a countdown to Friday. It then shows either the
 * weekday panel or a weekend panel. The config only affects the background and the optional text
 * colour; every other value comes from the clock.
 */
package com.umeng.analytics.util.X0

import com.umeng.analytics.util.widget.BaseWidgetBinder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.model.aw.AwTemplateConfByRL
import cn.yq.days.model.kcb.KcbWeek
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Calendar

/**
 * This binder does not override layoutId, so its holder layout is whatever BaseWidgetBinder
 * provides.
 */
class Rl4x2Style01Binder(
    pt: AwPageType,
    awSize: AwWidgetSize
) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = Rl4x2Style01Binder::class.java.simpleName

    override val itemViewType: Int
        get() = WidgetStyleType.STYLE_4X2_RL_01.viewType

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_rl_01
    }

    /**
     * When asConfByRL(data) yields null nothing is bound.
     */
    override suspend fun bindContent(holder: View, data: MultiItemEntity) {
        val rl = asConfByRL(data)
        if (rl != null) {
            Companion.renderWidget(holder, rl)
        }
    }

    companion object {

        /** 绑定背景图 */
        suspend fun renderWidget(holder: View, rl: AwTemplateConfByRL) {
            val bgImgUrl = rl.bgImgUrl
            val contentBg: ImageView = holder.findViewById(R.id.aw_widget_pub_content_bg)
            // 绑定 背景图
            BaseWidgetBinder.setContentBg2(
                holder.context,
                rl.bgIsTrans,
                contentBg,
                bgImgUrl,
                R.drawable.sh_2x2_rl_01_bg_content,
                AwWidgetSize.fromDbValue(rl.sizeStyle),
                AwPicItem.findByItemId(rl.awPicItemId),
                rl.tempPreviewFlag,
            )

            bindWeekAndDate(holder, rl)
        }

        /** 绑定星期、日期 */
        suspend fun bindWeekAndDate(holder: View, rl: AwTemplateConfByRL) {
            // 星期
            val weekTv: TextView = holder.findViewById(R.id.rl_week_tv)
            val weekStr = com.umeng.analytics.util.widget2.DateUtil.getWeekdayText(System.currentTimeMillis())
            weekTv.text = weekStr

            // 日期
            val dateTv: TextView = holder.findViewById(R.id.rl_date_tv)
            // Under AppConstants.isTestMode the date line also carries hours, minutes and seconds;
            // otherwise it shows year, month and day separated by dots. The weekend panel reuses
            // this same string.
            val dateStr = if(AppConstants.isTestMode){
                com.umeng.analytics.util.widget2.DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            } else {
                com.umeng.analytics.util.widget2.DateUtil.formatTime(System.currentTimeMillis(), "yyyy.MM.dd")
            }
            dateTv.text = dateStr

            val weekTv1: TextView = holder.findViewById(R.id.rl_week_tv_1)
            val dateTv1: TextView = holder.findViewById(R.id.rl_date_tv_1)
            val weekTv2: TextView = holder.findViewById(R.id.rl_week_tv_2)
            val dateTv2: TextView = holder.findViewById(R.id.rl_date_tv_2)
            val weekTv3: TextView = holder.findViewById(R.id.rl_week_tv_3)
            val dateTv3: TextView = holder.findViewById(R.id.rl_date_tv_3)
            val weekTv4: TextView = holder.findViewById(R.id.rl_week_tv_4)
            val dateTv4: TextView = holder.findViewById(R.id.rl_date_tv_4)
            val weekTv5: TextView = holder.findViewById(R.id.rl_week_tv_5)
            val dateTv5: TextView = holder.findViewById(R.id.rl_date_tv_5)

            // 计算本周的日期
            val weekLst = KcbWeek.getWeekLst(System.currentTimeMillis(), 1)
            // Only the first five entries of weekLst are read, paired in order with the five
            // weekday and date view pairs, so getWeekLst must return at least five items.
            val weekViews = listOf(weekTv1, weekTv2, weekTv3, weekTv4, weekTv5)
            val dateViews = listOf(dateTv1, dateTv2, dateTv3, dateTv4, dateTv5)
            // 绑定日期
            for (i in 0..<5) {
                weekViews[i].text = weekLst[i].getDayOfWeek()
                dateViews[i].text = weekLst[i].getDateStrV2()
            }

            // 距离周五
            val weekDay = Calendar.getInstance(com.umeng.analytics.util.widget2.DateUtil.getTimeZone())[Calendar.DAY_OF_WEEK]
            // Monday to Thursday count down with 6 minus the day value. Monday is 2, giving
            // 距离周五还有4天, and Thursday is 5, giving 1 day. Friday and the weekend get fixed phrases.
            val juLiStr: String = when (weekDay) {
                Calendar.SUNDAY -> "周末了"
                Calendar.MONDAY -> "距离周五还有" + (6 - weekDay) + "天"
                Calendar.TUESDAY -> "距离周五还有" + (6 - weekDay) + "天"
                Calendar.WEDNESDAY -> "距离周五还有" + (6 - weekDay) + "天"
                Calendar.THURSDAY -> "距离周五还有" + (6 - weekDay) + "天"
                Calendar.FRIDAY -> "今天周五啦~"
                Calendar.SATURDAY -> "周末了"
                else -> "距离周五还有" + (6 - weekDay) + "天"
            }
            val juLiTv: TextView = holder.findViewById(R.id.rl_ju_li_zhou_5_tv)
            juLiTv.text = juLiStr

            // 切换 工作日/周末
            val layout1To5: View = holder.findViewById(R.id.rl_4x2_1_to_5_layout) // 周1 - 周五
            val layout6To7: View = holder.findViewById(R.id.rl_4x2_6_to_7_layout) // 周六 - 周日
            val zhouMoTv1: TextView = holder.findViewById(R.id.rl_zhou_mo_tv_1)
            val zhouMoTv2: TextView = holder.findViewById(R.id.rl_zhou_mo_tv_2)
            val zhouMoIv: ImageView = holder.findViewById(R.id.rl_zhou_mo_iv)
            // On weekend days the weekday panel is hidden with INVISIBLE, which keeps its space in
            // the layout. The weekend panel is shown with a day-specific slogan, the same date
            // string and a Saturday or Sunday image. The weekday row texts above are filled either
            // way.
            if (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) {
                layout1To5.visibility = View.INVISIBLE
                layout6To7.visibility = View.VISIBLE
                zhouMoTv1.text = if(weekDay == Calendar.SATURDAY)  "美好周六从躺平追剧开始" else "周日快乐就是要吃吃喝喝"
                zhouMoTv2.text = dateTv.text
                zhouMoIv.setImageResource(
                    if(weekDay == Calendar.SATURDAY) R.mipmap.rl_4x2_student_6 else R.mipmap.rl_4x2_student_7
                )
            }else{
                layout1To5.visibility = View.VISIBLE
                layout6To7.visibility = View.INVISIBLE
            }

            val textColor = rl.textColor
            // A textColor of 0 keeps the layout's own colours. Any other value is applied to
            // today's labels, the countdown, both weekend texts and all ten row labels.
            if(textColor != 0){
                weekTv.setTextColor(textColor)
                dateTv.setTextColor(textColor)
                juLiTv.setTextColor(textColor)
                zhouMoTv1.setTextColor(textColor)
                zhouMoTv2.setTextColor(textColor)
                weekViews.forEach {  it.setTextColor(textColor) }
                dateViews.forEach {  it.setTextColor(textColor) }
            }

        }

    }
}
