/*
 * Immutable data class wrapping one KcbCourse; equality follows that course.
 */
package cn.yq.days.model.kcb

data class OnKcbCourseNodeEditCompleteEvent(val kcbCourse: KcbCourse)
