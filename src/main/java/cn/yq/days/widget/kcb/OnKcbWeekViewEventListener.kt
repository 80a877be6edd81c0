package cn.yq.days.widget.kcb

import cn.yq.days.model.kcb.KcbAdapterWeekItem
import cn.yq.days.model.kcb.KcbCourse

/**
 * Taps on the course week view: an existing course, or an empty cell (day, node) to add one.
 */
interface OnKcbWeekViewEventListener {
    fun onCourseEditClick(editCourse: KcbCourse)

    fun onAddNewCourseClick(week: Int, nodeIndex: Int)

    fun onCurrentWeekChanged(weekItem: KcbAdapterWeekItem) {
    }
}
