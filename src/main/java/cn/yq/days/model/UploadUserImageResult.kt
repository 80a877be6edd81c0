/*
 * Carries the image URL from a user image result, which may be null.
 */
package cn.yq.days.model

data class UploadUserImageResult(
        val imageUrl:String?
)
