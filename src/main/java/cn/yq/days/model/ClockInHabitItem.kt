/*
 * Holds one clock-in habit as a serializable data class whose integer codes from the server are
 * turned into enums by the companion helpers. The companion also builds a default habit from a
 * bare title and maps week indexes 0–6 to Chinese day names and to Calendar day constants. The
 * instance methods render the fields as display text: the repeat cycle, the reminder label with
 * its time, and the decoded title.
 */
package cn.yq.days.model

import com.umeng.analytics.util.notch.StringHelper
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

data class ClockInHabitItem(
    val id: String?,
    var title: String?,
    var iconUrl: String?,
    var repeatType: Int = 1,      //重复类型
    var startDate: Long,        //习惯开始时间 毫秒值
    var dayList: List<Int>?,   //day列表
    var remindType: Int,
    var remindAtHour: Int,
    var remindAtMinute: Int,
    var isPop: Int,     //是否弹窗提醒
    var whenType: Int = 1,
    var status: Int = 1,
    var clockId: String? = null,       //打卡记录id
    var clockNum: Int = 0,       //累积打卡 次数
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L

        /**
         * Builds a new habit with a null id, weekly repeat on days 1, 2 and 3, and remindType 0,
         * so getRemindText adds no time.
         */
        fun createInStanceByTitle(title: String): ClockInHabitItem {
            return ClockInHabitItem(
                id = null,
                title = title,
                iconUrl = "",
                repeatType = 1,
                startDate = System.currentTimeMillis(),
                dayList = mutableListOf(1, 2, 3),
                remindType = 0,
                remindAtHour = 0,
                remindAtMinute = 0,
                isPop = 1
            )
        }

        /**
         * Only 1 means weekly; any other value, such as 0 or 2, is treated as monthly.
         */
        fun getCycleModeByServerValue(repeatType: Int): ClockInCycleMode {
            return if (repeatType == 1) ClockInCycleMode.WEEK else ClockInCycleMode.MONTH
        }

        /**
         * Unknown codes fall back to AM rather than failing.
         */
        fun getClockInTimeModeByWhenType(whenType: Int): ClockInTimeMode {
            return when (whenType) {
                1 -> ClockInTimeMode.AM
                2 -> ClockInTimeMode.PM
                3 -> ClockInTimeMode.NIGHT
                else -> ClockInTimeMode.AM
            }
        }

        /**
         * Unknown codes fall back to ENABLE rather than failing.
         */
        fun getHabitStatusByStatus(status: Int): ClockInHabitStatus {
            return when (status) {
                1 -> ClockInHabitStatus.ENABLE
                2 -> ClockInHabitStatus.COMPLETE
                3 -> ClockInHabitStatus.PAUSE
                else -> ClockInHabitStatus.ENABLE
            }
        }
        /**
         * Index 0 is Sunday, the same Sunday-first order used by weekIndexCalendarMap.
         */
        val weekIndexMap: Map<Int, String> = mapOf(
            0 to "日",
            1 to "一",
            2 to "二",
            3 to "三",
            4 to "四",
            5 to "五",
            6 to "六"
        )
        val weekIndexCalendarMap: Map<Int, Int> = mapOf(
            0 to Calendar.SUNDAY,
            1 to Calendar.MONDAY,
            2 to Calendar.TUESDAY,
            3 to Calendar.WEDNESDAY,
            4 to Calendar.THURSDAY,
            5 to Calendar.FRIDAY,
            6 to Calendar.SATURDAY
        )
    }

    /**
     * For example, repeatType 1 with days [1, 3] gives "每周一、三", and repeatType 2 with [5, 20]
     * gives "每月5、20号". A null or empty dayList leaves only the prefix, with no "号".
     */
    fun cycleDesc(): String {
        val builder = StringBuilder()
        val dayList = this.dayList ?: emptyList()
        val mode = getCycleModeByServerValue(this.repeatType)
        when (mode) {
            ClockInCycleMode.WEEK -> {
                builder.append("每周")
                for (i in dayList.indices) {
                    builder.append(weekIndexMap[dayList[i]])
                    if (i < dayList.size - 1) {
                        builder.append("、")
                    }
                }
            }

            ClockInCycleMode.MONTH -> {
                builder.append("每月")
                for (i in dayList.indices) {
                    builder.append(dayList[i])
                    if (i < dayList.size - 1) {
                        builder.append("、")
                    } else {
                        builder.append("号")
                    }
                }
            }
        }
        return builder.toString()
    }

    fun emojiTitle() = StringHelper.decodeEmoji(title)

    /**
     * The label comes from RemindEvent for this type. The time is added only when remindType is
     * not 0, padded to two digits: hour 8 and minute 5 give " 08:05".
     */
    fun getRemindText(): String {
        val builder = StringBuilder(RemindEvent.getRemindTypeStrByType(remindType, 0))
        if (remindType != 0) {
            val text = String.format(Locale.CHINA, " %02d:%02d", remindAtHour, remindAtMinute)
            builder.append(text)
        }
        return builder.toString()
    }

    /**
     * A habit counts as clocked in once it holds a non-blank clock record id.
     */
    fun isClock() = !clockId.isNullOrBlank()
    /**
     * The data-class copy is shallow, so the copy shares the same dayList reference.
     */
    fun makeNewInstance(): ClockInHabitItem {
        return copy()
    }

}
