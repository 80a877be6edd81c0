package cn.yq.days.model.kcb

import com.umeng.analytics.util.Q1.a

data class KcbAdapterDividerItem(val dividerStr:String) : a {
    /**
     * Returns dividerStr unchanged, with no formatting or trimming.
     */
    override fun getPickerViewText(): String {
        return dividerStr
    }
}
