/*
 * Renders a 4x2 matter widget: today's month, day and weekday, a vertical list of matter titles
 * with check icons, and a month calendar grid. bindContent turns the item into an
 * AwTemplateConfByMatter and passes it to loadBackground. loadBackground first runs bindWidget and
 * only then sets the content background. bindWidget loads the matter list on the IO dispatcher,
 * inflates the list rows by hand, and feeds buildMatterCells into a RecyclerView whose holders it
 * creates and binds itself. loadMonthDays separately fetches matters over HTTP and collects the
 * days of the month that any matter's date range covers.
 */
package com.umeng.analytics.util.widget

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.event.OnMatterSettingChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.CellItem
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.aw.AwTemplateConfByMatter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DebugLog

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 4x2 事项样式的内容（日期、事项列表及月历）
 */
class MatterWidget4x2Holder(pageType: AwPageType, awSize: AwWidgetSize):BaseWidgetBinder<MultiItemEntity>(pageType, awSize) {

    companion object{
        /**
         * Log tag used by loadMonthDays.
         */
        private val TAG = MatterWidget4x2Holder::class.java.simpleName

        /**
         * 绑定内容及背景信息
         */
        suspend fun loadBackground(view:View, matter: AwTemplateConfByMatter) {
            // Content is bound first; because bindWidget suspends for the IO load, the background
            // is set only after the list and calendar are filled.
            bindWidget(view, matter)
            val url = matter.bgImgUrl
            val imgView = view.findViewById(R.id.aw_widget_pub_content_bg) as ImageView
            matter.sizeStyle
            // The background gets the transparency flag, the URL and a fallback drawable. It also
            // gets the size decoded from sizeStyle and the picture item looked up by awPicItemId.
            BaseWidgetBinder.setContentBg2(view.context, matter.bgIsTrans, imgView, url, R.drawable.sh_2x2_matter_01_bg_content
                ,AwWidgetSize.fromDbValue(matter.sizeStyle),AwPicItem.findByItemId(matter.awPicItemId),matter.tempPreviewFlag)

        }

        @SuppressLint("SetTextI18n")
        suspend fun bindWidget(view:View, matter: AwTemplateConfByMatter){
            DebugLog.debug("AwStyle_2x2_Matter_01_Holder", "convertView_start()")
            val year_month_tv = view.findViewById(R.id.layout_widget_4x2_matter_month_tv) as TextView
            val calendar:Calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, hence the +1; on March 5 this gives "3月5 " followed by
            // the Chinese weekday.
            year_month_tv.text = (calendar.get(Calendar.MONTH) + 1).toString() + "月" + calendar.get(Calendar.DATE).toString()+" " + DateUtil.getChineseWeekday(calendar.timeInMillis)

            var textColor = matter.textColor
            // A stored color of 0 counts as no color set and falls back to opaque black for every
            // title.
            if (textColor == 0) {
                textColor = Color.BLACK
            }
            // Only the list load runs on the IO dispatcher; the view work below resumes on the
            // caller's context.
            val dataResult =
                withContext(Dispatchers.IO) { AwStyle2x2MatterHolder.loadMatterList("AwStyle_4x2_Matter_03_Holder") }

            //无数据时，显示空提示
            val emptyView = view.findViewById(R.id.layout_widget_2x2_matter_no_data_iv) as View
            // The empty hint shows only when no matters came back, and it is hidden otherwise.
            if (dataResult.isEmpty()){
                emptyView.visibility = View.VISIBLE
            }else{
                emptyView.visibility = View.GONE
            }

            val mLayout:LinearLayout = (view.findViewById(R.id.layout_widget_2x2_matter_app_layout)) as LinearLayout
            for (cellItem: MatterInfo in dataResult) {
                try {
                    // Inflated with a null parent, so the row's layout params are given explicitly
                    // in addView below.
                    val mView = LayoutInflater.from(AppConstants.context).inflate(R.layout.layout_style_4x2_matter_03_child_lv,null)
                    val pic = mView.findViewById(R.id.matter_pub_check_iv) as ImageView
                    pic.setImageResource(cellItem.getCheckImageResByB())
                    val title_tv = mView.findViewById(R.id.matter_pub_title_tv) as TextView
                    title_tv.text = cellItem.title
                    title_tv.setTextColor(textColor)
                    mLayout.addView(mView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT))
                } catch (e: Exception) {
                    // A failure in one row is logged and skipped, so the remaining matters are
                    // still added.
                    DebugLog.error("AwStyle_2x2_Matter_01_Holder","convertView(),errMsg="+e.message)
                }
            }
            // 测量 LinearLayout 的尺寸
            mLayout.measure(
                View.MeasureSpec.makeMeasureSpec(mLayout.measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mLayout.measuredHeight, View.MeasureSpec.EXACTLY))
            // The measure above and this layout reuse the view's current measured size and bounds
            // as exact values. This makes the new rows get measured and positioned now without
            // changing the container's size; a 0x0 measured layout stays 0x0.
            mLayout.layout(mLayout.left, mLayout.top, mLayout.right, mLayout.bottom)


            //加载4x2的日历
            val mRv = view.findViewById(R.id.layout_widget_4x2_matter_gv) as RecyclerView
            val listAdapter = BaseBinderAdapter()
            // CellItem is the only registered class, so every entry from buildMatterCells must be
            // a CellItem to get a binder.
            listAdapter.addItemBinder(CellItem::class.java, com.umeng.analytics.util.X0.MatterCalendarCellBinder(),null)
            mRv.adapter = listAdapter
            val mapData = buildMatterCells()
            listAdapter.setNewInstance(mapData)
            for(i in 0 until mapData.size){
                // Each position gets a freshly created holder bound directly through the adapter,
                // rather than waiting for the RecyclerView to create holders in its own layout
                // pass.
                val viewHolder = listAdapter.createViewHolder(mRv, listAdapter.getItemViewType(i))
                listAdapter.onBindViewHolder(viewHolder, i)
            }
            // 测量 RecyclerView 的尺寸
            mRv.measure(
                View.MeasureSpec.makeMeasureSpec(mRv.measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mRv.measuredHeight, View.MeasureSpec.EXACTLY))
            // Same exact-size measure and layout as for the matter list, applied to the calendar
            // grid.
            mRv.layout(mRv.left, mRv.top, mRv.right, mRv.bottom)

            DebugLog.debug("AwStyle_2x2_Matter_01_Holder","convertView_end(),dataResult.size="+dataResult.size+",mLayout.measuredHeight="+mLayout.measuredHeight)
        }


        /**
         * 构建日历单元格（星期标题及上月、本月、下月的日期）
         */
        fun buildMatterCells():MutableList<Any>{
            // Order matters for the grid: seven weekday headers starting with Sunday, then
            // trailing days of the previous month, the current month, and the days that fill out
            // the next month.
            val mapData:MutableList<Any> = mutableListOf()
            val headerWeeks = listOf("日","一","二","三","四","五","六")
            for (i in 0 until headerWeeks.size) {
                val mCell = CellItem.createWeek(headerWeeks[i])
                mCell.textColor = "#FFFFFF"
                mapData.add(mCell)
            }

            val today = Calendar.getInstance()

            //上月的数据
            val prevCells = DateUtil.getPrevMonthDays(today)
            //本月的数据
            val curCellData = DateUtil.getMonthDays(today)
            //下月的数据
            val nextCellData = DateUtil.getNextMonthDays(today, prevCells.size)
            //上月数据
            prevCells.forEach {
                // Days outside the current month use translucent black and are disabled; only
                // current-month days are enabled and use opaque black.
                it.textColor = "#4D000000"
                it.isEnable = false
            }
            //本月数据
            curCellData.forEach {
                it.textColor = "#000000"
                it.isEnable = true
            }
            //下月的数据
            nextCellData.forEach {
                it.textColor = "#4D000000"
                it.isEnable = false
            }

            mapData.addAll(prevCells)
            mapData.addAll(curCellData)
            mapData.addAll(nextCellData)
            return mapData
        }

        /**
         * 获取具有事项数据的日期（按日）
         */
        suspend fun loadMonthDays():MutableMap<Int,Int> = withContext(Dispatchers.IO) {
            // Key and value are both the day of the month, so the map works as a set, and days
            // from different months collapse onto the same key.
            val itemMap = mutableMapOf<Int, Int>()
            val cond = OnMatterSettingChangedEvent()
            try {
                val result = HttpService.loadMatterInfos(1, cond, 100, 2)
                if(result != null){
                    val dayList = result.lists
                    if (dayList != null) {
                        val mItems = dayList
                        for (mBean in mItems) {
                            // Both ends become yyyyMMdd integers, for example 20240305, so dates
                            // can be compared numerically.
                            val startTimeStr = DateUtil.formatTime(mBean.startTime, "yyyyMMdd")
                            var startTime = startTimeStr.toInt()
                            val endTimeStr = DateUtil.formatTime(mBean.endTime, "yyyyMMdd")
                            val endTime = endTimeStr.toInt()
                            DebugLog.debug(TAG, "startLoadMatterLstOfMonth(),startTime=$startTime,endTime=$endTime")
                            // A range whose end lies before its start adds nothing.
                            if (startTime <= endTime) {
                                val dayCal = Calendar.getInstance()
                                dayCal.clear()
                                // For 20240305 this sets year 2024, month index 2 (March,
                                // zero-based) and day 5.
                                dayCal.set(startTime / 10000, startTime / 100 % 100 - 1, startTime % 100)
                                do {
                                    // The last two digits give the day, for example "05" gives 5.
                                    val day = startTime.toString().substring(6)
                                    val dayValue = day.toInt()
                                    itemMap[dayValue] = dayValue
                                    dayCal.add(Calendar.DAY_OF_MONTH, 1)
                                    // Calendar handles month and year rollover. Tracing start
                                    // 20240130 and end 20240202 adds days 30, 31, 1 and 2.
                                    startTime = dayCal.get(Calendar.YEAR) * 10000 + (dayCal.get(Calendar.MONTH) + 1) * 100 + dayCal.get(Calendar.DAY_OF_MONTH)
                                } while (startTime <= endTime)
                            }
                        }
                        if (AppConstants.isDebug) {
                            for ((key) in itemMap) {
                                DebugLog.debug(TAG,"startLoadMatterLstOfMonth(),entry.key=$key")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // On any exception the map built so far is still returned, so the result can be
                // partial or empty.
                DebugLog.error(TAG, "startLoadMatterLstOfMonth(),errMsg="+e.message)
            }
            return@withContext itemMap
        }
    }

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_MATTER_03.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_matter_03_app
    }

    override suspend fun bindContent(view: View, item: MultiItemEntity) {
        // When the item cannot be converted to a matter config, nothing is bound.
        val entity = asConfByMatter(item)
        if (entity != null) {
            loadBackground(view, entity)
        }
    }
}
