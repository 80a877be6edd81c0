package cn.yq.days.event

import cn.yq.days.model.kcb.KcbCourseTable

/**
 * Kcb course table saved
 */
data class OnKcbCourseTableSavedEvent(val kcbCourseTable: KcbCourseTable, val kcbReqCode:Int, var actionType: Int)
