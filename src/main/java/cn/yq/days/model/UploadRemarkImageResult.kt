/*
 * Holds a nullable list of image response items, null by default.
 */
package cn.yq.days.model

data class UploadRemarkImageResult(val imageList: List<ImageRespItem>? = null)
