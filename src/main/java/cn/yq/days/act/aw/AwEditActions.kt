/*
 * Sends analytics events for the widget editors through FailStatReporter, all under the
 * "321_widget_edit" group, and fills in an activity's order source when it is empty. Dozens of
 * callbacks delegate to four stat methods or to setOrderSourceDefault, so an implementer only has
 * to override getPageId to change the id that every event carries. Nothing is stored; getPageId is
 * read each time an event is sent.
 */
package cn.yq.days.act.aw

import cn.yq.days.base.SupperActivity

import com.umeng.analytics.util.events.FailStatReporter

interface AwEditActions {

    // An editor that names no page reports an empty id.
    fun getPageId(): String = ""

    // 埋点辅助
    fun statBackClick() {
        // The third argument is whatever getPageId returns at call time, so an override in the
        // implementing editor takes effect here.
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
        // isNullOrEmpty treats both null and "" as missing: null or "" reports the page id, while
        // "abc" reports "abc".
        val srcId = if (widgetId.isNullOrEmpty()) getPageId() else widgetId
        FailStatReporter.addEvent("321_widget_edit", "321_widget_edit_save_click", srcId)
    }

    /**
     * 设置接口的默认值
     *
     * @param act
     */
    fun setOrderSourceDefault(position: Int, act: SupperActivity<*, *>) {
        // Only a position above zero does anything, so 0 or a negative position leaves the
        // activity untouched.
        if (position > 0) {
            // An existing non-empty value is never overwritten, so the first caller to set it
            // wins.
            if (act.getOrderSourceValue().isNullOrEmpty()) {
                act.setOrderSourceValue("桌面-小组件")
            }
        }
    }

    // The editors report the same four events under their own names; each one goes to its stat.
    fun onPrepared() = statViewShow()
    fun onEditorReady() = statViewShow()
    fun onPageReady() = statViewShow()
    fun onStartCallback() = statViewShow()
    fun onPageCreate() = statViewShow()
    fun onPageCreated() = statViewShow()
    fun onBeforeCreate() = statViewShow()
    fun onInitialized() = statViewShow()
    fun onCreateEdit() = statViewShow()

    /**
     * Every callback in this group reports the back-click event, including onSaveFinish.
     */
    fun onBackClick() = statBackClick()
    fun onBackClicked() = statBackClick()
    fun onBackAction() = statBackClick()
    fun onBackSave() = statBackClick()
    fun onBeforeBack() = statBackClick()
    fun onCloseClick() = statBackClick()
    fun onEditExit() = statBackClick()
    fun onSaveFinish() = statBackClick()

    /**
     * onPublishClick and onShareStart also report the preview event, not a separate one.
     */
    fun onPreviewClick() = statPreviewClick()
    fun onPreviewClicked() = statPreviewClick()
    fun onPreviewStart() = statPreviewClick()
    fun onBeforePreview() = statPreviewClick()
    fun onPublishClick() = statPreviewClick()
    fun onShareStart() = statPreviewClick()

    /**
     * Passes no id, so this save event always carries the page id; the callbacks below forward
     * theirs, which falls back the same way when null or empty.
     */
    fun onSaveBtnClick() = statSaveClick()
    fun onSaveStart(ugcRawSourceId: String?) = statSaveClick(ugcRawSourceId)
    fun onNameChanged(ugcRawSourceId: String?) = statSaveClick(ugcRawSourceId)
    fun onTitleChanged(ugcRawSourceId: String?) = statSaveClick(ugcRawSourceId)
    fun onTextChanged(ugcRawSourceId: String?) = statSaveClick(ugcRawSourceId)
    fun onTextConfirm(ugcRawSourceId: String?) = statSaveClick(ugcRawSourceId)
    fun onPathSelected(ugcRawSourceId: String?) = statSaveClick(ugcRawSourceId)
    fun onPickImage(ugcRawSourceId: String?) = statSaveClick(ugcRawSourceId)
    fun onWidgetNameChanged(ugcRawSourceId: String?) = statSaveClick(ugcRawSourceId)
    fun onSourceIdChanged(ugcRawSourceId: String?) = statSaveClick(ugcRawSourceId)
    fun bindTitle(ugcRawSourceId: String?) = statSaveClick(ugcRawSourceId)

    // Called where a non-VIP save opens the membership page.
    fun bindWidget(position: Int, act: SupperActivity<*, *>) = setOrderSourceDefault(position, act)
    /**
     * Every one of these shares the position and empty-value guards of setOrderSourceDefault.
     */
    fun onPageChanged(position: Int, act: SupperActivity<*, *>) = setOrderSourceDefault(position, act)
    fun onTemplateSelected(position: Int, act: SupperActivity<*, *>) = setOrderSourceDefault(position, act)
    fun onRequestActivity(position: Int, act: SupperActivity<*, *>) = setOrderSourceDefault(position, act)
    fun onVipRequired(position: Int, act: SupperActivity<*, *>) = setOrderSourceDefault(position, act)
    fun onWidgetResult(position: Int, act: SupperActivity<*, *>) = setOrderSourceDefault(position, act)
    fun onWidgetBound(position: Int, act: SupperActivity<*, *>) = setOrderSourceDefault(position, act)
    fun onFreeLimitReached(position: Int, act: SupperActivity<*, *>) = setOrderSourceDefault(position, act)
    fun showVipDialog(position: Int, act: SupperActivity<*, *>) = setOrderSourceDefault(position, act)

    /**
     * The body is empty, so the id given here is not kept and never reaches the stat methods.
     */
    fun setWidgetId(id:String) {
    }

    // Hooks the event and picture editors call from configWidgetEvent; no editor adds set-up to them.
    fun initWidgetEvents() {}
    fun setupStatusBar() {}
}
