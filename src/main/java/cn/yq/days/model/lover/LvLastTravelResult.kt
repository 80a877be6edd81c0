/*
 * Holds the latest travel item, or null when there is none.
 */
package cn.yq.days.model.lover

data class LvLastTravelResult(
    val item: LvTravelItem?
)
