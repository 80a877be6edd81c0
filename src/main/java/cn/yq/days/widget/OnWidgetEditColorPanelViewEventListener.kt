package cn.yq.days.widget

interface OnWidgetEditColorPanelViewEventListener {

    fun onColorChange(color: Int)

    fun onColorSaveClick(color: Int, view: WidgetEditColorPanelView)

    fun onColorCancelClick(view: WidgetEditColorPanelView)
}
