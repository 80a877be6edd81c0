package cn.yq.days.model.lover

/**
 * 背景数据结果
 *
 */
data class LvBgResult(
    val urls: List<LvBgImageItem>?,
)
