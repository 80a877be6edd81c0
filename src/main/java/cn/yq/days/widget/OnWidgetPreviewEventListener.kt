package cn.yq.days.widget

interface OnWidgetPreviewEventListener {

    fun onPreviewAttributeChange(from: String)

    fun onReadyUIComplete()
}
