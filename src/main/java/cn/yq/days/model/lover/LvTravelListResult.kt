package cn.yq.days.model.lover

/**
 * Wraps a travel point list and allows null when no items are present.
 */
data class LvTravelListResult(val items: List<LvTravelItem>?)
