/*
 * Shows one month as a grid in a RecyclerView: seven header cells from weekArray, blank cells up
 * to the weekday of the 1st, then one cell per day. The init block fills the current month, and
 * attachYM rebuilds the list for another month and marks the days it is given. The inner adapter
 * styles each cell from its week and scheme flags.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.databinding.LayoutClockDetailCaledarBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dp

import java.util.ArrayList
import java.util.Calendar

class ClockDetailShareCalendarV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mAdapter = ClockDetailCalendarAdapter()
    /**
     * Declared before init because property initializers run in declaration order, and init
     * already calls fillAdapter, which reads this array.
     */
    private val weekArray =
        arrayOf<String>("\u4E00", "\u4E8C", "\u4E09", "\u56DB", "\u4E94", "\u516D", "\u65E5")

    private val mBinding: LayoutClockDetailCaledarBinding

    init {
        mBinding = LayoutClockDetailCaledarBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, FrameLayout.LayoutParams(-1, -1))
        mBinding.calendarRv.adapter = mAdapter
        val mDate = Calendar.getInstance()
        mDate.timeInMillis = System.currentTimeMillis()
        // Calendar.MONTH is zero-based, while fillAdapter takes months 1 to 12.
        fillAdapter(mDate[Calendar.YEAR], mDate[Calendar.MONTH] + 1)
    }

    /**
     * Starts from an empty list, so each call replaces the grid rather than appending to it; days
     * holds day-of-month numbers to mark, and null marks none.
     */
    private fun fillAdapter(year: Int, month: Int, days: IntArray? = null) {
        mAdapter.setNewInstance(mutableListOf())
        val textArray = weekArray
        val weekDataList = ArrayList<ClockDetailCalendarItem>(textArray.size)
        textArray.forEach {
            weekDataList.add(ClockDetailCalendarItem.createWeekItem(it))
        }
        mAdapter.addData(weekDataList)

        // DATE is set to 1 so today's day of month cannot spill a shorter target month into the
        // next one, as the 31st would with a 30-day month.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DATE, 1)
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
        }
        val begin = calendar.getActualMinimum(Calendar.DATE)
        val end = calendar.getActualMaximum(Calendar.DATE)
        calendar.set(Calendar.DATE, begin)
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so a month starting on Wednesday (4) gets
        // 4 - 2 = 2 blanks and a Monday start gets none.
        val weekS = calendar.get(Calendar.DAY_OF_WEEK)
        val weekFillDataList = ArrayList<ClockDetailCalendarItem>()
        // The header starts on Monday, so a month starting on Sunday needs six leading blanks
        val emptyCount = if (weekS == Calendar.SUNDAY) 6 else weekS - 2
        repeat(emptyCount) {
            weekFillDataList.add(ClockDetailCalendarItem.createEmptyItem())
        }
        if (weekFillDataList.isNotEmpty()) {
            mAdapter.addData(weekFillDataList)
        }
        val fillData = ArrayList<ClockDetailCalendarItem>()
        for (index in begin..end) {
            // Numbers in days outside begin..end never match, and a duplicated number still marks
            // its day only once.
            val mark = days?.contains(index) ?: false
            fillData.add(ClockDetailCalendarItem.createDayItem(index.toString(), mark))
        }
        mAdapter.addData(fillData)
    }

    inner class ClockDetailCalendarAdapter :
        BaseQuickAdapter<ClockDetailCalendarItem, BaseViewHolder>(
            R.layout.item_clock_detail_share_calendar
        ) {
        /**
         * Every path sets the background, visibility and text size, so a recycled holder never
         * keeps an earlier cell's look; the scheme highlight takes precedence over the week flag.
         */
        override fun convert(holder: BaseViewHolder, item: ClockDetailCalendarItem) {
            val calendarTitleTv = holder.getView<TextView>(R.id.calendar_title_tv)
            if (item.isScheme) {
                val shape = GradientDrawable()
                shape.setColor(Color.parseColor("#FAEFD3"))
                shape.cornerRadius = 2f.dp
                calendarTitleTv.background = shape
            } else {
                val itemBg: Drawable =
                    if (item.isWeek) ColorDrawable(Color.TRANSPARENT) else GradientDrawable().apply {
                        setColor(Color.parseColor("#F7F7F7"))
                        cornerRadius = 2f.dp
                    }
                calendarTitleTv.background = itemBg
            }

            if (item.itemDesc.isNullOrBlank()
            ) {
                calendarTitleTv.visibility = View.GONE
            } else {
                calendarTitleTv.visibility = View.VISIBLE
                calendarTitleTv.text = item.itemDesc
            }
            if (item.isWeek) {
                calendarTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            } else {
                calendarTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            }
        }

    }

    /**
     * Returns this so configuration can be chained; month is 1-based, as in fillAdapter.
     */
    fun attachYM(
        year: Int,
        month: Int,
        days: IntArray? = null
    ): ClockDetailShareCalendarV {
        fillAdapter(year, month, days)
        return this
    }
}
