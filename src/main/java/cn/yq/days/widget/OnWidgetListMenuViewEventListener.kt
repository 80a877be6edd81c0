package cn.yq.days.widget

interface OnWidgetListMenuViewEventListener {

    fun onSmallWidgetClick()

    fun onMiddleWidgetClick()
}
