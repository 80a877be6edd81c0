/*
 * Holds an optional list of AdConfig entries for one ad position.
 */
package cn.yq.days.model.ad

import cn.elnelix.ad.model.AdConfig

data class AdPosInfo(
    var adItemLst: List<AdConfig>? = null
)
