package cn.yq.days.widget

interface OnWidgetEditMenuViewEventListener {

    fun onMenuBgClick()

    fun onMenuStickerClick()

    fun onMenuTemplateClick()

    fun onMenuTxtClick()
}
