package cn.yq.days.event

import cn.yq.days.model.lover.LvThing

/**
 * Lover Thing edit event
 */
data class OnLvThingEditEvent(val item: LvThing)
