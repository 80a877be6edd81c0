package cn.yq.days.widget

interface OnLvUserIconChangeVEventListener {

    fun addLoverClick()

    fun changeUserLocationDisplay(isLover: Boolean)
}
