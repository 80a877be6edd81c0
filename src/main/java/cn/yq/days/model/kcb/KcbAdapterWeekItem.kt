/*
 * Selectable weekday picker entry that shows weekStr as its row text and carries weekIndex
 * alongside.
 */
package cn.yq.days.model.kcb

import com.umeng.analytics.util.Q1.IPickerViewData

data class KcbAdapterWeekItem(
    val weekStr:String,
    val weekIndex:Int,
    var checkState:Boolean = false,
):IPickerViewData {
    override fun getPickerViewText(): String {
        return weekStr
    }

}
