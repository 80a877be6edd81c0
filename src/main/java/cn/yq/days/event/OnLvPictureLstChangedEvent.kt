package cn.yq.days.event

/**
 * picture change
 */
data class OnLvPictureLstChangedEvent(var type: Int, var lvPictureIdLst: List<String>)
