package cn.yq.days.widget

interface OnLvHomePageMenuEventListener {

    fun onMenuClick(itemId: Int)
}
