/*
 * Serializable holder pairing an optional course with its time interval and a text description of
 * its period numbers.
 */
package cn.yq.days.model.kcb

import java.io.Serializable

data class KcbQueryItemInfo(
    var kc: KcbCourse? = null,
    /**
     * 课程的时间区间
     */
    var timeInterval: KcbCourseTimeInterval? = null,
    /**
     * 节次描述
     */
    var nodeIndexDesc: String? = null
) : Serializable{
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
