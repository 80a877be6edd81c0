/*
 * Pairs a nullable image URL with an Int dir that defaults to 0 and can change.
 */
package cn.yq.days.model

data class AwPicUploadItem(
    val imgUrl: String?,
    var dir: Int = 0
) {
}
