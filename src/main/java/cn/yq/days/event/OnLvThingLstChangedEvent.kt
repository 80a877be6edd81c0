package cn.yq.days.event

import cn.yq.days.model.lover.LvThing

/**
 * Lover Thing Changed event
 */
data class OnLvThingLstChangedEvent(val type: Int, val data: LvThing,
                                    val oldCategoryId: String? = null,
                                    val newCategoryId: String? = null)
