/*
 * Week header whose child views come from the inflated custom_week_bar layout. It relabels those
 * children when the week start changes and moves a selected flag between them as dates are picked.
 */
package cn.yq.days.widget.calendar

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import cn.yq.days.R
import com.haibin.calendarview.WeekBar
import com.haibin.calendarview.Calendar

class DayMasterWeekBar @JvmOverloads constructor(context: Context) : WeekBar(context) {

    /**
     * Starts at 0, so the first selection clears child 0 before marking the new child.
     */
    private var mPreSelectedIndex = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true)
    }

    // Rotates the week labels to match the week start type
    private fun getWeekString(index: Int, startType: Int): String {
        val labels = resources.getStringArray(R.array.chinese_week_string_array)
        // Value 1 uses labels[index] directly. Value 2 shifts forward with 6 wrapping to 0, and
        // any other value shifts back with 0 wrapping to 6. For example, index 0 gives labels[1]
        // under 2 and labels[6] otherwise.
        return when (startType) {
            1 -> {
                labels[index]
            }

            2 -> {
                val mIndex = if (index == 6) {
                    0
                } else {
                    index + 1
                }
                labels[mIndex]
            }

            else -> {
                val mIndex = if (index == 0) {
                    6
                } else {
                    index - 1
                }
                labels[mIndex]
            }
        }
    }

    override fun onDateSelected(calendar: Calendar?, weekStart: Int, isClick: Boolean) {
        getChildAt(mPreSelectedIndex).isSelected = false
        val currentSelectedIndex = getViewIndexByCalendar(calendar, weekStart)
        getChildAt(currentSelectedIndex).isSelected = true
        mPreSelectedIndex = currentSelectedIndex
    }

    override fun onWeekStartChange(weekStart: Int) {
        for (i in 0 until childCount) {
            // Every child of the inflated layout is cast to TextView, so a child of any other type
            // makes this cast throw.
            val childAt: TextView = getChildAt(i) as TextView
            childAt.text = getWeekString(i, weekStart)
        }
    }
}
