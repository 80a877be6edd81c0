/*
 * Picker entry for a period count, so nodeCount 2 renders as 2节, formatted with the default
 * locale.
 */
package cn.yq.days.model.kcb

import com.umeng.analytics.util.Q1.IPickerViewData

import java.util.Locale

data class KcbAdapterNodeItem(
    val nodeCount:Int,
    var checkState:Boolean = false,
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return String.format(Locale.getDefault(),"%d节",nodeCount)
    }
}
