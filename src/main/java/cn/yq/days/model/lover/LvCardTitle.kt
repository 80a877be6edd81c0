/*
 * Holds a timestamp and formats it as a Chinese card title.
 */
package cn.yq.days.model.lover

import com.umeng.analytics.util.widget2.DateUtil

/**
 * 时间卡片标题显示数据
 *
 */
data class LvCardTitle(
    var time: Long = 0L,
) {
    fun toStr(): String {
        // The date and the weekday are joined by an ideographic space (U+3000).
        return "${
            DateUtil.formatTime(
                this.time, "yyyy年MM月dd日"
            )
        }\u3000${DateUtil.getChineseWeekday(this.time)}"
    }
}
