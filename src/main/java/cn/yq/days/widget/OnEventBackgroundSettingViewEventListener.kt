package cn.yq.days.widget

interface OnEventBackgroundSettingViewEventListener {

    fun onAddClick()

    fun onBgChange()

    fun onLightChange()

    fun onTextColorChange()

    fun onVagueChange()

    fun onRetryClick() {}
}
