/*
 * Holds user profile fields. Every property is nullable and mutable, so absent values stay null.
 */
package cn.yq.days.model

data class SinaUserInfo(
    var id: Long?,
    var name: String?,
    var province: String?,
    var city: String?,
    var location: String?,
    var description: String?,
    var url: String?,
    var profile_image_url: String?,
    var gender: String?
)
