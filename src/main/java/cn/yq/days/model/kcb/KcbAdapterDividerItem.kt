/*
 * Picker entry whose row text is exactly the divider string it was given.
 */
package cn.yq.days.model.kcb

import com.umeng.analytics.util.Q1.IPickerViewData

data class KcbAdapterDividerItem(val dividerStr:String) : IPickerViewData {
    override fun getPickerViewText(): String {
        return dividerStr
    }
}
