/*
 * Plain holder for optional title, creator and icon strings, all defaulting to null.
 */
package cn.yq.days.model

data class OtherTabItemA(
    var title: String?=null,
    var createUser: String?=null,
    var icon:String? = null
)
