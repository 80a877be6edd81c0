/*
 * Represents one calendar day of a timetable by its millisecond value and formats it as date and
 * weekday text. The companion works in Monday-to-Sunday weeks: getWeekLst shifts a start date by
 * whole weeks and expands it to that full week. getWeekIndexByTime uses getWeekLst to find where
 * the range ends, then counts which week a day falls in, and makeWeekListByNow builds the current
 * week. All calendar work uses Calendar.getInstance, so results follow the default time zone and
 * locale.
 */
package cn.yq.days.model.kcb

import com.blankj.utilcode.util.TimeUtils
import com.umeng.analytics.util.widget2.DateUtil
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

/**
 * 「课表」中一周里的某一天
 */
data class KcbWeek(
    /**
     * 日期毫秒值
     */
    var dateTime: Long
) : Serializable {

    companion object {

        private const val TAG = "KcbWeek"

        /**
         * 获取指定日期时间的课程的周索引，从1开始计算
         *
         * @param time 指定的课表的开始日期时间，比如某学期的某天
         * @param week 课表的周数，从1开始计算
         * @param nowTime 需要判断的日期时间
         * @return 若该时间在某个周数中，则返回该周数；若该时间小于课表开始时间，返回-1；大于课程结束时间，返回-2
         */
        fun getWeekIndexByTime(time: Long, week: Int, nowTime: Long): Int {
            //需要把时分秒去掉，确保只有日期
            val timeStr =
                DateUtil.formatTime(time, "yyyyMMdd").toInt()
            // Both dates are reduced to yyyyMMdd integers so comparisons ignore the time of day;
            // the fixed width makes numeric order match date order, so 20240229 is less than
            // 20240301.
            val nowStr =
                DateUtil.formatTime(nowTime, "yyyyMMdd").toInt()
            //给定的xx天是早于开始日期的
            if (nowStr < timeStr) {
                return -1
            }
            //给定的时间大于结束时间
            val firstWeekLst = getWeekLst(time, week)
            // The list for week number `week` ends on that week's Sunday, so this is the last day
            // the timetable covers; any later day returns -2.
            val lastDay = firstWeekLst.last()
            //结束时间隔的天数，只要不超过最后一天即可
            val lastDayColon =
                DateUtil.formatTime(lastDay.dateTime, "yyyyMMdd")
                    .toInt()
            if (nowStr > lastDayColon) {
                return -2
            }

            //只要在范围之内即可
            val judgeDay =
                DateUtil.daysBetween(time, nowTime)
            //操作给定的变量时间
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            //当日为一周的第几天，从周日开始
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // offsetDay counts the days from the start date to the Sunday that ends its first
            // week; for example, a Monday start has 6 more days in week one.
            var offsetDay: Int = 0
            when (dayOfWeek) {
                Calendar.SUNDAY -> {
                    //周日，偏移量为0
                }

                Calendar.MONDAY -> {
                    //周一，偏移量为6
                    offsetDay = 6
                }

                Calendar.TUESDAY -> {
                    //周二，偏移量为5
                    offsetDay = 5
                }

                Calendar.WEDNESDAY -> {
                    //周三，偏移量为4
                    offsetDay = 4
                }

                Calendar.THURSDAY -> {
                    //周四，偏移量为3
                    offsetDay = 3
                }

                Calendar.FRIDAY -> {
                    //周五，偏移量为2
                    offsetDay = 2
                }

                Calendar.SATURDAY -> {
                    //周六，偏移量为1
                    offsetDay = 1
                }
            }
            //除去偏移量天数，剩下的就是入围的天数范围，同时周从1开始计算，加上前一周的时间，最终和1相加
            val finalOffsetDay: Int = judgeDay - offsetDay
            // Subtracting those days leaves the days past the first week, and the remainder rounds
            // up to a whole week. Example: a Wednesday start (offset 4) with a judgeDay of 12
            // gives 8, which is 1 week with remainder 1, so it rounds up to 2, and adding the
            // first week returns 3.
            if (finalOffsetDay <= 0) {
                //仍在第一周
                return 1
            }
            //最终取整
            val temp1 = finalOffsetDay % 7
            var temp2 = finalOffsetDay / 7
            if (temp1 != 0) {
                //有余数，再加一周
                temp2++
            }
            //第一周已经占用了1
            return temp2 + 1
        }

        /**
         * 以周一为开头周日为结尾，获取指定周的日期列表
         * @param time 指定的日期毫秒值
         * @param week 第几周，从1开始计算
         * @return List<KcbWeek> 返回第week周的日期列表
         */
        fun getWeekLst(time: Long, week: Int): List<KcbWeek> {
            //操作给定的变量时间
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            //第1周不偏移，之后每周偏移7天
            val offset = if (week > 1) (week - 1) * 7 else 0
            if (offset > 0) {
                calendar.add(Calendar.DAY_OF_MONTH, offset)
            }
            val offsetTimeMillis = calendar.timeInMillis
            //当日为一周的第几天，从周日开始
            val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val retLst: MutableList<KcbWeek> = ArrayList()
            // The backward loop's condition reads firstDayOfWeek only once, so it just skips the
            // loop when the shifted day is already Monday. Otherwise the loop stops at the break
            // after prepending Monday; for a Wednesday, Tuesday and then Monday are put in front.
            retLst.add(KcbWeek(offsetTimeMillis))
            //先把当日之前的日期加上-----------------------------
            while (firstDayOfWeek != Calendar.MONDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                retLst.add(0, KcbWeek(calendar.timeInMillis))
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    //已经是初始日期了
                    break
                }
            }
            // The calendar is reset because the backward walk moved it. The forward loop then
            // appends days up to Sunday, so the list holds seven days from Monday to Sunday, all
            // with the same time of day.
            calendar.timeInMillis = offsetTimeMillis
            //再把当日之后的日期加上-----------------------------
            while (firstDayOfWeek != Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                retLst.add(KcbWeek(calendar.timeInMillis))
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    //已经是最后的日期了
                    break
                }
            }
            return retLst
        }


        /**
         * 根据本地时间生成一整周的list
         * 以周一为开头，周日为结尾
         */
        fun makeWeekListByNow(): MutableList<KcbWeek>{
            val retLst = mutableListOf<KcbWeek>()

            val nowCalendar = Calendar.getInstance()
            //现将日期设置成当前时间
            nowCalendar.timeInMillis = System.currentTimeMillis()
            val dayOfWeek: Int = nowCalendar.get(Calendar.DAY_OF_WEEK)
            // Calendar numbers Sunday 1 and Monday 2, so the shift below would move a Sunday
            // forward to the next Monday; stepping back to Saturday keeps it in the week that
            // started the previous Monday.
            if (dayOfWeek == Calendar.SUNDAY) {
                nowCalendar.add(Calendar.DAY_OF_MONTH, -1)
            }
            nowCalendar.firstDayOfWeek = Calendar.MONDAY
            // MONDAY minus this weekday gives the backward shift; for example, Thursday (5) gives
            // -3. Setting firstDayOfWeek does not change these numbers.
            val day = nowCalendar.get(Calendar.DAY_OF_WEEK)
            //将日期设置成星期一
            nowCalendar.add(Calendar.DAY_OF_MONTH, nowCalendar.firstDayOfWeek - day)
            //固定算进去
            retLst.add(KcbWeek(nowCalendar.timeInMillis))

            //从星期二开始至星期日
            for(i: Int in 1..<7){
                //再往后加一天
                nowCalendar.add(Calendar.DAY_OF_MONTH, 1)
                retLst.add(KcbWeek(nowCalendar.timeInMillis))
            }
            return retLst
        }

        /**
         * 获取当前课表界面的显示时间
         * @param changeWeek 0代表下一周，1代表当周，2代表上一周
         * @return 毫秒值
         */
        fun modeCurrentWeek(changeWeek: Int): Long {
            val c = Calendar.getInstance()
            // changeWeek 0 moves 7 days ahead, 1 keeps the current time and 2 moves 7 days back;
            // other values follow the same pattern, so 3 moves 14 days back.
            c.add(Calendar.DAY_OF_MONTH, (changeWeek - 1) * -7)
            return c.timeInMillis
        }

        /**
         * 序列化版本号
         */
        private const val serialVersionUID: Long = 1L
    }

    /**
     * 当前课表日期的表示方法，格式为：yyyy-MM-dd 加星期描述
     */
    fun descStr(): String {
        //基本时间格式化
        val b = DateUtil.formatTime(dateTime, "yyyy-MM-dd")
        return "$b ${getDayOfWeek()}"
    }

    /**
     * 课表周日期的表示方法，比如：04/23
     */
    fun getDateStr(): String {
        // Calendar months are zero-based, so 1 is added below; 23 April gives "04/23".
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateTime
        //月份
        val monthNm = calendar.get(Calendar.MONTH) + 1
        //天
        val dayNm = calendar.get(Calendar.DAY_OF_MONTH)

        //基本时间格式化
        val monthStr = String.format(Locale.getDefault(), "%02d", monthNm)
        val dayStr = String.format(Locale.getDefault(), "%02d", dayNm)

        return "$monthStr/$dayStr"
    }

    /**
     * 课表周日期的表示方法，比如：04月23日
     */
    fun getDateStrV2(): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateTime
        //月份
        val monthNm = calendar.get(Calendar.MONTH) + 1
        //天
        val dayNm = calendar.get(Calendar.DAY_OF_MONTH)

        //基本时间格式化
        val monthStr = String.format(Locale.getDefault(), "%02d", monthNm)
        val dayStr = String.format(Locale.getDefault(), "%02d", dayNm)

        return "${monthStr}月${dayStr}日"
    }

    /**
     * 获取当天是星期几的描述
     */
    fun getDayOfWeek(): String{
        return DateUtil.getChineseWeekday(dateTime)
    }

    /**
     * 当前时间是否为今日，也就是与当前时间在同一天
     */
    fun isToday(): Boolean{
        // Both instants are compared as yyyy-MM-dd strings, so any two times on the same local
        // calendar day match.
        return TimeUtils.millis2String(dateTime, "yyyy-MM-dd") == TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
    }


}
