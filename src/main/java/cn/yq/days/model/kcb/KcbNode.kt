/*
 * Models one numbered class period of a timetable day as start and end hour and minute integers,
 * and renders it as a title, a zero-padded time range or a single endpoint. fullDesc joins
 * titleStr and timeRangeStr, so changing either format also changes the full description. The
 * companion builds a default period for indices 1 to 10 from a fixed daily schedule. The class is
 * Serializable with a fixed version number.
 */
package cn.yq.days.model.kcb

import java.io.Serializable
import java.util.Locale

/**
 * 「课程表节程」实体类
 * 表示一天课程中第几节课、几点几分开始、几点几分结束
 * @param nodeIndex 第几节
 * @param nodeStartHour 开始的小时
 * @param nodeStartMinute 开始的分钟
 * @param nodeEndHour 结束的小时
 * @param nodeEndMinute 结束的分钟
 */
data class KcbNode(
    var nodeIndex : Int = 0,
    var nodeStartHour : Int = 0,
    var nodeStartMinute : Int = 0,
    var nodeEndHour : Int = 0,
    var nodeEndMinute : Int = 0
): Serializable {

    /**
     * 获取课表节程的完整描述比如：第1节-08:00-08:45
     */
    fun fullDesc() : String{
        // Example: nodeIndex 3 with 10:00 to 10:45 gives "第3节-10:00-10:45".
        return "${titleStr()}-${timeRangeStr()}"
    }

    /**
     * 课表节程的时间范围，比如 08:00-08:45
     */
    fun timeRangeStr(): String{
        // Each field is padded to two digits with %02d, so hour 8 and minute 5 become "08" and
        // "05"; values are not range-checked, so 25 or 70 are printed as they are.
        val startHourStr = String.format(Locale.getDefault(), "%02d", nodeStartHour)
        val startMinuteStr = String.format(Locale.getDefault(), "%02d", nodeStartMinute)
        val startTimeStr = "$startHourStr:$startMinuteStr"

        val endHourStr = String.format(Locale.getDefault(), "%02d", nodeEndHour)
        val endMinuteStr = String.format(Locale.getDefault(), "%02d", nodeEndMinute)
        val endTimeStr = "$endHourStr:$endMinuteStr"

        return "$startTimeStr-$endTimeStr"
    }

    /**
     * 仅结束时间，格式为：08:50
     */
    fun timeRangeStrByEnd(): String{
        // Formats only the end fields, the same way as the second half of timeRangeStr; for
        // example, 9 and 40 give "09:40".
        val endHourStr = String.format(Locale.getDefault(), "%02d", nodeEndHour)
        val endMinuteStr = String.format(Locale.getDefault(), "%02d", nodeEndMinute)
        return "$endHourStr:$endMinuteStr"
    }

    /**
     * 仅开始时间，格式为：07:00
     */
    fun timeRangeStrByStart(): String{
        val startHourStr = String.format(Locale.getDefault(), "%02d", nodeStartHour)
        val startMinuteStr = String.format(Locale.getDefault(), "%02d", nodeStartMinute)
        return "$startHourStr:$startMinuteStr"
    }

    /**
     * 获取课表节程的描述。比如，第1节、第2节
     */
    fun titleStr(): String{
        return "第${nodeIndex}节"
    }

    companion object {

        /**
         * 生成课表节程的默认实例
         */
        fun createNewInstance(index: Int): KcbNode{
            //第几节
            val courseNodeIndex = index
            /**
             * 起始时间、结束时间（单位：时）
             */
            var startHour = 0
            var endHour = 0
            /**
             * 起始时间、结束时间（单位：分）
             */
            var startMinute = 0
            var endMinute = 0

            // Indices 1 to 10 map to fixed 45-minute periods set in pairs with a 10-minute gap
            // inside each pair, for example 8:00-8:45 then 8:55-9:40. Any other index matches no
            // branch, leaves every time at 0 and yields 00:00-00:00.
            when (courseNodeIndex) {
                1 -> {
                    startHour = 8
                    startMinute = 0

                    endHour = 8
                    endMinute = 45
                }

                2 -> {
                    startHour = 8
                    startMinute = 55

                    endHour = 9
                    endMinute = 40
                }

                3 -> {
                    startHour = 10
                    startMinute = 0

                    endHour = 10
                    endMinute = 45
                }

                4 -> {
                    startHour = 10
                    startMinute = 55

                    endHour = 11
                    endMinute = 40
                }

                5 -> {
                    startHour = 14
                    startMinute = 0

                    endHour = 14
                    endMinute = 45
                }

                6 -> {
                    startHour = 14
                    startMinute = 55

                    endHour = 15
                    endMinute = 40
                }

                7 -> {
                    startHour = 16
                    startMinute = 0

                    endHour = 16
                    endMinute = 45
                }

                8 -> {
                    startHour = 16
                    startMinute = 55

                    endHour = 17
                    endMinute = 40
                }

                9 -> {
                    startHour = 19
                    startMinute = 0

                    endHour = 19
                    endMinute = 45
                }

                10 -> {
                    startHour = 19
                    startMinute = 55

                    endHour = 20
                    endMinute = 40
                }

            }

            // The index is stored as given even when it falls outside 1 to 10, so titleStr still
            // reads 第N节 for it.
            val node = KcbNode(index)
            node.nodeStartHour = startHour
            node.nodeStartMinute = startMinute
            node.nodeEndHour = endHour
            node.nodeEndMinute = endMinute

            return node
        }

        /**
         * 序列化版本号
         */
        private const val serialVersionUID :Long = 1L
    }

}
