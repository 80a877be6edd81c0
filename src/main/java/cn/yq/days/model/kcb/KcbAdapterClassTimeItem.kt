/*
 * Holds one class slot, a weekday index plus start and end periods, and renders it as a single
 * label.
 */
package cn.yq.days.model.kcb

data class KcbAdapterClassTimeItem(
    val weekIndex:Int = -1,
    val startNodeIndex:Int,
    val endNodeIndex:Int,
) {
    fun itemDesc():String{
        val sb = StringBuilder()
        sb.append(weekIndex2WeekStr())
        sb.append("第").append(startNodeIndex)
        // A single-period slot omits the range, so weekIndex 2 with periods 3 to 3 gives 周一第3节,
        // while 3 to 4 gives 周一第3-4节.
        if (startNodeIndex != endNodeIndex){
            sb.append("-").append(endNodeIndex)
        }
        sb.append("节")
        return sb.toString()
    }

    fun weekIndex2WeekStr():String{
        return when (weekIndex){
            1->"周日"
            2->"周一"
            3->"周二"
            4->"周三"
            5->"周四"
            6->"周五"
            7->"周六"
            else->"未知"
        }
    }
}
