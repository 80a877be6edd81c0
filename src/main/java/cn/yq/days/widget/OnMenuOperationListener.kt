package cn.yq.days.widget

import cn.yq.days.model.OperaMarkBgItem

interface OnMenuOperationListener {

    fun onBgChoice(item: OperaMarkBgItem)

    fun onBgOperaVipOpen(from: String)

    fun onOpenStateChange(openState: Boolean)

    fun onSoftOperaChange(showOrHideSoftSelect: Boolean)
}
