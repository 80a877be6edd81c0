package cn.yq.days.model

/**
 * 图片
 */
data class ImageRespItem(val img: String? = null,val md5: String? = null)
