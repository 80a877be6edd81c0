package cn.yq.days.act.aw

import cn.yq.days.base.SupperActivity

import com.umeng.analytics.util.events.FailStatReporter

interface AwEditActions {

    fun getPageId(): String

    // 埋点辅助
    fun statBackClick() {
        FailStatReporter.addEvent("321_widget_edit", "321_widget_edit_back_click", getPageId())
    }

    fun statViewShow() {
        FailStatReporter.addEvent("321_widget_edit", "321_widget_edit_view", getPageId())
    }

    fun statPreviewClick() {
        FailStatReporter.addEvent("321_widget_edit", "321_widget_edit_preview_click", getPageId())
    }

    /**
     * 当要保存的时候，widgetId 为空时使用页面id
     */
    fun statSaveClick(widgetId: String? = null) {
        // An empty id is treated like null and falls back to the page id.
        val srcId = if (widgetId.isNullOrEmpty()) getPageId() else widgetId
        FailStatReporter.addEvent("321_widget_edit", "321_widget_edit_save_click", srcId)
    }

    /**
     * 设置接口的默认值
     *
     * @param act
     */
    fun setOrderSourceDefault(position: Int, act: SupperActivity<*, *>) {
        // Position 0 never sets the default. An existing non-empty value is never overwritten.
        if (position > 0) {
            if (act.getOrderSourceValue().isNullOrEmpty()) {
                act.setOrderSourceValue("桌面-小组件")
            }
        }
    }

    fun setWidgetId(id:String)
}
