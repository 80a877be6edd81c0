package cn.yq.days.event

/**
 * Lover Thing Categorys event
 */
data class OnLvThingCategoryLstChangedEvent(val type: Int)
