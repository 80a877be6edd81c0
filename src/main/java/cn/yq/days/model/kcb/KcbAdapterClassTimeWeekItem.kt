/*
 * Picker row for a weekday index, labelled through the same 1 = 周日 to 7 = 周六 mapping; any other
 * index shows 未知.
 */
package cn.yq.days.model.kcb

import com.umeng.analytics.util.Q1.IPickerViewData

data class KcbAdapterClassTimeWeekItem(
    val weekIndex:Int,
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return weekIndex2WeekStr()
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
