/*
 * Callbacks raised by the timetable editing dialogs; every method has an empty default body, so an
 * implementer overrides only the events it handles.
 */
package cn.yq.days.fragment.kcb

import cn.yq.days.model.kcb.KcbAdapterWeekItem
import cn.yq.days.model.kcb.KcbCourseTimeInterval
import cn.yq.days.model.kcb.KcbNode

interface KcbEditListener {

    fun onWeekSelected(item: KcbAdapterWeekItem) {
    }

    fun onNodeSelected(kcbNode: KcbNode) {
    }

    fun onWeekConfirmed(item: KcbAdapterWeekItem) {
    }

    fun onTableNameChanged(tableName: String) {
    }

    fun onTimeIntervalSelected(classTimeItem: KcbCourseTimeInterval) {
    }

    fun onSessionSelected(session: Int) {
    }


}
