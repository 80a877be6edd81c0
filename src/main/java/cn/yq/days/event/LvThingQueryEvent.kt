/*
 * Holds one mutable integer type, which is zero when built without arguments.
 */
package cn.yq.days.event

data class LvThingQueryEvent(var type:Int = 0)
