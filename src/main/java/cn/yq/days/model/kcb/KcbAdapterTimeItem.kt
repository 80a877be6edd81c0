/*
 * Picker entry for a clock time, shown as hour and minute joined by a colon.
 */
package cn.yq.days.model.kcb

import com.umeng.analytics.util.Q1.IPickerViewData

import java.util.Locale

data class KcbAdapterTimeItem(
    val hour:Int,
    val minute:Int,
) :IPickerViewData{
    override fun getPickerViewText(): String {
        // Both parts are zero-padded to two digits, so hour 8 and minute 5 render as 08:05.
        val hourStr = String.format(Locale.getDefault(),"%02d",hour)
        val minuteStr = String.format(Locale.getDefault(),"%02d",minute)
        return "$hourStr:$minuteStr"
    }

}
