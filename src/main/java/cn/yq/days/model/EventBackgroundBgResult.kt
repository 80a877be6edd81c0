/*
 * Pairs two nullable lists: background image items and dynamic background items.
 */
package cn.yq.days.model

data class EventBackgroundBgResult(
    val bgImgs: List<EventBackgroundBgItem>?,
    val bgVideos: List<EventBackgroundDynamicItem>?
)
