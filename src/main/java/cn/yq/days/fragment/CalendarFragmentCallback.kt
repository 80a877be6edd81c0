/*
 * Gathers every listener a calendar screen needs into one contract: clicks, date selection, month
 * changes, list item clicks, loading and calendar style. It adds a module type and view hooks on
 * top. Out-of-range dates and the empty view do nothing by default, so implementers override only
 * what they use.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.view.View
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.CalendarModuleType
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar
import com.umeng.analytics.util.U0.CalendarStyleCallback

/**
 * 视图回调
 */
interface CalendarFragmentCallback : View.OnClickListener,
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener,
    BaseLoadingImpl,
    OnItemClickListener,
    OnItemChildClickListener,
    CalendarStyleCallback {

    var moduleType: CalendarModuleType

    fun onViewReady()
    fun onReset()
    fun refreshData()

    /**
     * Builds a marker Calendar for a single day. With the defaults, marking (y, m, d) gets the
     * fixed default scheme colour and empty scheme text.
     */
    fun makeSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        schemeColor: Int = Color.parseColor("#E1EAFF"),
        schemeText: String = "",
    ): Calendar {
        val scheme = Calendar()
        scheme.year = year
        scheme.month = month
        scheme.day = day
        scheme.scheme = schemeText
        scheme.schemeColor = schemeColor
        return scheme
    }

    fun onYearMonthChanged(year: Int, month: Int)

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun showEmptyV() {
    }

    override fun hideEmptyV() {
    }

}
