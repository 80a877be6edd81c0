/*
 * Wraps a possibly null AMap PoiItem as an event payload for a location change.
 */
package cn.yq.days.model.lover

import com.amap.api.services.core.PoiItem

data class LvSafeRangeAddLocationChangeEvent(
    val poiItem: PoiItem?
)
