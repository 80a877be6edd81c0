/*
 * Title row for a diary list, with a title and two timestamps.
 */
package cn.yq.days.model.lover

data class LvDiaryTitleItem(val title: String, val loverTime: Long, val time: Long)
