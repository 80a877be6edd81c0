package cn.yq.days.model

import cn.yq.days.model.ugc.UgcRawSource

/**
 * 原始layout格式
 *
 * 格式类型style1
 */
data class UgcRawSourceStyle1Lst(
    var dataLst: MutableList<UgcRawSource>,

    var cardTitle: String? = "",
)
