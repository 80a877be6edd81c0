/*
 * Immutable holder for one widget guide entry: two titles, an Int ivRes and tip text.
 */
package cn.yq.days.model

data class WidgetGuideItem(val title:String,
                           val title2:String,
                           val ivRes:Int,val tips: String)
