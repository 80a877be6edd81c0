package cn.yq.days.model

import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource

/**
 * 原始layout格式
 *
 * 格式类型style3
 */
data class UgcRawSourceStyle3Lst(
    var dataLst: MutableList<UgcRawSource>,

    var cardItem: UgcCard? = null,
)
