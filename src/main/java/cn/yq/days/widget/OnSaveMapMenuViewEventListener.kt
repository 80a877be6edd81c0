package cn.yq.days.widget

import cn.yq.days.model.SaveMapTemplateItem

interface OnSaveMapMenuViewEventListener {

    fun onPicChoice()

    fun onShareClick()

    fun onTemplateChoice(templateItem: SaveMapTemplateItem)
}
