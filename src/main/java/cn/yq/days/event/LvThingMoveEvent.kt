package cn.yq.days.event

import cn.yq.days.model.lover.LvThing

/**
 * 甜蜜记录移动
 */
data class LvThingMoveEvent(
    var thing: LvThing
)
