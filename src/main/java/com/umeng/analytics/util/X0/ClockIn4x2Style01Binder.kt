/*
 * Draws a 4x2 clock-in widget: today's habit list, a date label and a background. The instance
 * bindContent turns the entity into a clock-in config and passes it to the companion renderWidget,
 * which fills the list before it sets the background. The companion functions need only a view and
 * a config, so no binder instance is required. Habits load on the IO dispatcher, and every view
 * change runs on the calling coroutine's context.
 */
package com.umeng.analytics.util.X0

import com.umeng.analytics.util.widget.BaseWidgetBinder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.holder.Aw2x2ClockIn01ItemAdapter
import cn.yq.days.model.aw.AwTemplateConfByClockIn

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClockIn4x2Style01Binder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = this::class.java.simpleName
    companion object {
        /**
         * Habits are bound first. The background falls back to the clock-in drawable and takes its
         * size from the stored sizeStyle value.
         */
        suspend fun renderWidget(view: View, cx: AwTemplateConfByClockIn) {
            bindTodayHabits(view, cx)
            val bgImgUrl = cx.bgImgUrl
            val bgImgView = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            BaseWidgetBinder.setContentBg2(view.context, cx.bgIsTrans, bgImgView, bgImgUrl,
                R.drawable.sh_2x2_clock_in_01_bg_content,
                    AwWidgetSize.fromDbValue(cx.sizeStyle),
                    AwPicItem.findByItemId(cx.awPicItemId), cx.tempPreviewFlag)
        }

        suspend fun bindTodayHabits(view: View, cx: AwTemplateConfByClockIn) {
            val dateTV = view.findViewById<TextView>(R.id.today_date_tv)
            // Shows today's date from the device clock as zero-padded year/month/day.
            dateTV.text = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd")
            val emptyIV = view.findViewById<ImageView>(R.id.empty_clock_in_iv)
            val clockRV = view.findViewById<RecyclerView>(R.id.today_clock_rv)
            // A new adapter is built on each call, so habits from an earlier render are not
            // appended to.
            val clockAdapter = Aw2x2ClockIn01ItemAdapter(cx.textColor)
            clockRV.adapter = clockAdapter

            // Loading runs off the main thread. withContext returns to the caller's dispatcher
            // before the adapter and views are touched.
            val todayHabits = withContext(Dispatchers.IO) {
                ClockIn2x2Style01Binder.loadTodayHabits()
            }
            clockAdapter.addData(todayHabits)

            if (todayHabits.isNotEmpty()) {
                // INVISIBLE rather than GONE keeps the empty image's space in the layout.
                emptyIV.visibility = View.INVISIBLE
                clockRV.visibility = View.VISIBLE
                // Bind every item and lay the list out right away
                for (i in todayHabits.indices) {
                    val viewHolder = clockAdapter.createViewHolder(clockRV, clockAdapter.getItemViewType(i))
                    clockAdapter.onBindViewHolder(viewHolder, i)
                }
                // Re-measures the list at its current measured size and lays it out at its current
                // bounds, so the bound rows are placed at once instead of on a later layout pass.
                clockRV.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        clockRV.measuredWidth,
                        View.MeasureSpec.EXACTLY
                    ), View.MeasureSpec.makeMeasureSpec(
                        clockRV.measuredHeight,
                        View.MeasureSpec.EXACTLY
                    )
                )
                clockRV.layout(
                    clockRV.left, clockRV.top,
                    clockRV.right, clockRV.bottom
                )
            } else {
                emptyIV.visibility = View.VISIBLE
                clockRV.visibility = View.INVISIBLE
            }
        }
    }

    override val itemViewType: Int get() = WidgetStyleType.STYLE_4X2_CLOCK_IN_01.viewType

    override fun getContentLayoutId() = R.layout.layout_style_4x2_clock_in_01_app

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // Uses asConfByClockIn(entity) for the clock-in config. If it is null, nothing is drawn.
        asConfByClockIn(entity)?.let {
            renderWidget(view, it)
        }
    }
}
