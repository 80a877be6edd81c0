/*
 * Renders a 2x2 clock-in widget: bindContent turns the entity into a clock-in config and, if that
 * works, renderWidget fills in today's habits first and then sets the content background.
 * bindTodayHabits writes today's date, fetches habits on the IO dispatcher and passes them to a
 * new list adapter. It then shows either the list or an empty-state image. The companion functions
 * keep no state between calls, so callers can use them with just a view and a config.
 * loadTodayHabits is synchronized on the companion object, so concurrent renders fetch one at a
 * time.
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
import cn.yq.days.http.HttpService
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.ClockInHabitStatus
import cn.yq.days.model.aw.AwTemplateConfByClockIn
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClockIn2x2Style01Binder(
    pt: AwPageType,
    awSize: AwWidgetSize
) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = ClockIn2x2Style01Binder::class.java.simpleName

    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_CLOCK_IN_01.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_2x2_clock_in_01_app

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // When asConfByClockIn yields null, nothing is drawn and the view keeps whatever it showed
        // before.
        asConfByClockIn(entity)?.let {
            renderWidget(view, it)
        }
    }

    companion object {
        suspend fun renderWidget(contentView: View, conf: AwTemplateConfByClockIn) {
            // Habits are bound before the background, so the list is filled even if the background
            // step is slow.
            bindTodayHabits(contentView, conf)
            val bgImgUrl = conf.bgImgUrl
            val contentBhBg = contentView.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            val styleType = conf.sizeStyle
            val context = contentView.context
            val bgIsTrans = conf.bgIsTrans
            // sizeStyle is used twice: raw, and parsed into an AwWidgetSize for the background
            // helper.
            val awWidgetSize = AwWidgetSize.fromDbValue(conf.sizeStyle)
            val awPicItem = AwPicItem.findByItemId(conf.awPicItemId)
            val tempPreviewFlag = conf.tempPreviewFlag
            // The shared helper gets the transparency flag, the config's image url and this
            // style's own content drawable, together with size, picture item and preview flag.
            BaseWidgetBinder.setContentBg2(
                context, bgIsTrans,
                contentBhBg, bgImgUrl,
                R.drawable.sh_2x2_clock_in_01_bg_content,
                awWidgetSize, awPicItem, tempPreviewFlag
            )
        }

        suspend fun bindTodayHabits(contentView: View, conf: AwTemplateConfByClockIn) {
            val nowTime = System.currentTimeMillis()
            val todayDateStr = TimeUtils.millis2String(nowTime, "yyyy/MM/dd")
            val todayDateTv = contentView.findViewById<TextView>(R.id.today_date_tv)
            todayDateTv.text = todayDateStr

            val emptyClockInIv = contentView.findViewById<ImageView>(R.id.empty_clock_in_iv)
            val todayClockRv = contentView.findViewById<RecyclerView>(R.id.today_clock_rv)
            // A new adapter is made on every call, so habits from an earlier render are never
            // appended to.
            val awClockAdapter = Aw2x2ClockIn01ItemAdapter(conf.textColor)
            todayClockRv.adapter = awClockAdapter
            // loadTodayHabits() blocks on a service call, so it runs off the calling thread.
            val clockInHabits = withContext(Dispatchers.IO) {
                loadTodayHabits()
            }
            awClockAdapter.addData(clockInHabits)
            val emptyFlag = clockInHabits.isEmpty()
            // For example, two enabled habits show the list and hide the image, while zero habits
            // do the reverse.
            if (!emptyFlag) {
                // INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not
                // shift between the two states.
                emptyClockInIv.visibility = View.INVISIBLE
                todayClockRv.visibility = View.VISIBLE
                // Bind every item up front so the list is drawn before the widget is rendered
                for (i in clockInHabits.indices) {
                    val itemType = awClockAdapter.getItemViewType(i)
                    val viewHolder = awClockAdapter.createViewHolder(todayClockRv, itemType)
                    awClockAdapter.onBindViewHolder(viewHolder, i)
                }
                // Re-measuring at the list's current measured size with EXACTLY, then laying out
                // at its current bounds, places the newly bound items without resizing the list.
                todayClockRv.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        todayClockRv.measuredWidth,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        todayClockRv.measuredHeight,
                        View.MeasureSpec.EXACTLY
                    )
                )
                todayClockRv.layout(
                    todayClockRv.left, todayClockRv.top,
                    todayClockRv.right, todayClockRv.bottom
                )
            } else {
                emptyClockInIv.visibility = View.VISIBLE
                todayClockRv.visibility = View.INVISIBLE
            }

            val textColor = conf.textColor
        }

        @Synchronized
        fun loadTodayHabits(): List<ClockInHabitItem> {
            val clockInItems = ArrayList<ClockInHabitItem>()
            // Any exception from the service becomes null, so a failed fetch leads to the empty
            // state instead of an error.
            val clockInItemListResult = try {
                HttpService.loadTodayClockInHabitItems()
            } catch (e: Exception) {
                null
            }
            val items = clockInItemListResult?.lists ?: emptyList()
            // Only items whose status maps to ENABLE are kept: three fetched with one disabled
            // gives two.
            val validHabits = items.filter { item ->
                ClockInHabitItem.getHabitStatusByStatus(item.status) == ClockInHabitStatus.ENABLE
            }
            if (validHabits.isNotEmpty()) {
                clockInItems.addAll(validHabits)
            }
            return clockInItems
        }
    }
}
