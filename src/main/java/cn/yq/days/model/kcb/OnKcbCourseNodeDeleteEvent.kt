package cn.yq.days.model.kcb

/**
 * 「课程表」中删除了课程
 */
data class OnKcbCourseNodeDeleteEvent(
    /**
     * 需要删除的课程信息
     */
    val kcbCourse: KcbCourse
)
