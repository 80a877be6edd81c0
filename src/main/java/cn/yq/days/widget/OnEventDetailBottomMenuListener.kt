package cn.yq.days.widget

interface OnEventDetailBottomMenuListener {

    fun onBgSettingClick()

    fun onRemarkClick()

    fun onWidgetClick()
}
