/*
 * Renders a 4x2 week widget. It loads the content background and shows today's weekday and date, a
 * five-day strip, a countdown to Friday and a weekend panel. bindContent turns the item into an
 * AwTemplateConfByRL and hands it to the companion's renderWidget. Because renderWidget is static,
 * callers can draw a root view without a binder instance. The weekday and date texts and the
 * five-day strip each read System.currentTimeMillis separately. The Friday countdown and the
 * weekend switch read a Calendar that bindWeekAndDate creates first.
 */
package com.umeng.analytics.util.X0

import com.umeng.analytics.util.widget.BaseWidgetBinder

import android.view.View
import android.view.ViewGroup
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
 * 4x2 周视图：今日周几、日期、距离周五天数
 */
class Rl4x2Style02Binder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = Rl4x2Style02Binder::class.java.simpleName

    override val itemViewType: Int
        get() {
            return WidgetStyleType.STYLE_4X2_RL_02.viewType
        }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_rl_02
    }

    override suspend fun bindContent(root: View, data: MultiItemEntity) {
        // If asConfByRL returns null, nothing is bound and the view keeps its previous content.
        val item = asConfByRL(data)
        if (item != null) {
            renderWidget(root, item)
        }
    }

    companion object {
        /**
         * The background is set before any text, and bindWeekAndDate then fills every text view
         * from the current time.
         */
        suspend fun renderWidget(root: View, config: AwTemplateConfByRL) {
            val bgImgUrl = config.bgImgUrl
            //背景
            val ivTargetBg = root.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            // R.drawable.sh_2x2_rl_01_bg_content is passed to BaseWidgetBinder.setContentBg2 together
            // with the transparency flag, size, picture item and preview flag.
            BaseWidgetBinder.setContentBg2(
                root.context,
                config.bgIsTrans,
                ivTargetBg,
                bgImgUrl, R.drawable.sh_2x2_rl_01_bg_content,
                AwWidgetSize.fromDbValue(config.sizeStyle),
                AwPicItem.findByItemId(config.awPicItemId),
                config.tempPreviewFlag
            )

            bindWeekAndDate(root, config)
        }

        /**
         * 更新周数据显示
         */
        suspend fun bindWeekAndDate(root: View, config: AwTemplateConfByRL) {
            // This Calendar, in DateUtil's time zone, is used only for the day of week that drives
            // the countdown and the weekend switch.
            val cal = Calendar.getInstance(com.umeng.analytics.util.widget2.DateUtil.getTimeZone())

            val tvCurWeek = root.findViewById<TextView>(R.id.rl_week_tv)
            tvCurWeek.text = com.umeng.analytics.util.widget2.DateUtil.getWeekdayText(System.currentTimeMillis())

            val tvCurDate = root.findViewById<TextView>(R.id.rl_date_tv)
            // Test mode shows the time down to the second, and the weekend panel copies this text
            // too.
            if (AppConstants.isTestMode) {
                tvCurDate.text = com.umeng.analytics.util.widget2.DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            } else {
                tvCurDate.text = com.umeng.analytics.util.widget2.DateUtil.formatTime(System.currentTimeMillis(), "yyyy.MM.dd")
            }

            val tvWeeks = arrayOf<TextView>(
                root.findViewById(R.id.rl_week_tv_1),
                root.findViewById(R.id.rl_week_tv_2),
                root.findViewById(R.id.rl_week_tv_3),
                root.findViewById(R.id.rl_week_tv_4),
                root.findViewById(R.id.rl_week_tv_5)
            )
            val tvDays = arrayOf<TextView>(
                root.findViewById(R.id.rl_date_tv_1),
                root.findViewById(R.id.rl_date_tv_2),
                root.findViewById(R.id.rl_date_tv_3),
                root.findViewById(R.id.rl_date_tv_4),
                root.findViewById(R.id.rl_date_tv_5)
            )

            // The strip reads indexes 0 to 4, so weekLst must hold at least five entries or the
            // loop throws IndexOutOfBoundsException.
            val weekLst = KcbWeek.getWeekLst(System.currentTimeMillis(), 1)
            tvWeeks.forEachIndexed { index, ctv ->
                val week = weekLst[index]
                ctv.text = week.getDayOfWeek()
                tvDays[index].text = week.getDateStrV2()
            }
            val day = cal.get(Calendar.DAY_OF_WEEK)
            // Calendar numbers Sunday 1 through Saturday 7, so Monday (2) reads 6-2 = 4 days and
            // Thursday (5) reads 1 day.
            val jlTxt = when (day) {
                Calendar.FRIDAY -> "今天周五啦~"
                Calendar.SATURDAY -> "周末了"
                Calendar.SUNDAY -> "周末了"
                else -> "距离周五还有${Calendar.FRIDAY - day}天"
            }
            val rlJuLiZhou5 = root.findViewById<TextView>(R.id.rl_ju_li_zhou_5_tv)
            rlJuLiZhou5.text = jlTxt

            val rl1To5Layout = root.findViewById<ViewGroup>(R.id.rl_4x2_1_to_5_layout)
            val rl6To7Layout = root.findViewById<ViewGroup>(R.id.rl_4x2_6_to_7_layout)
            val tvZhouMo1 = root.findViewById<TextView>(R.id.rl_zhou_mo_tv_1)
            val tvZhouMo2 = root.findViewById<TextView>(R.id.rl_zhou_mo_tv_2)
            val ivWork = root.findViewById<ImageView>(R.id.rl_zhou_mo_iv)
            // On weekends the weekday panel is hidden with INVISIBLE, not GONE, so it keeps its
            // space while the weekend panel shows a Saturday or Sunday line and picture.
            if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
                rl1To5Layout.visibility = View.INVISIBLE
                rl6To7Layout.visibility = View.VISIBLE
                tvZhouMo1.text = if (day == Calendar.SATURDAY) {
                    "美好周六从躺平追剧开始"
                } else {
                    "周日疯狂吸入碳水的快乐"
                }
                tvZhouMo2.text = tvCurDate.text
                ivWork.setImageResource(if (day == Calendar.SATURDAY) {
                    R.mipmap.rl_4x2_work_6
                } else {
                    R.mipmap.rl_4x2_work_7
                })
            } else {
                // Weekdays restore both visibilities, because a reused view may still hold the
                // weekend state.
                rl1To5Layout.visibility = View.VISIBLE
                rl6To7Layout.visibility = View.INVISIBLE
            }

            // 文本颜色
            val textColor = config.textColor
            // A color of 0 counts as unset and leaves the layout's colors in place, so fully
            // transparent text cannot be chosen.
            if (textColor != 0) {
                tvCurWeek.setTextColor(textColor)
                tvCurDate.setTextColor(textColor)
                rlJuLiZhou5.setTextColor(textColor)
                tvZhouMo1.setTextColor(textColor)
                tvZhouMo2.setTextColor(textColor)
                tvWeeks.forEach { ctv ->
                    ctv.setTextColor(textColor)
                }
                tvDays.forEach { tv ->
                    tv.setTextColor(textColor)
                }
            }
        }
    }
}
