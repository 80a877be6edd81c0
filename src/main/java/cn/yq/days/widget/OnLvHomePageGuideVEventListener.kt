package cn.yq.days.widget

interface OnLvHomePageGuideVEventListener {

    fun onLvGuideVAddClick()
}
