/*
 * Builds the user binding request map, renaming properties to capitalised server keys.
 */
package cn.yq.days.model

/**
 * 用户绑定注册参数
 */
data class UserBindParam(
        var unionId:String? = "",
        var nickName:String? ="",
        var iconUrl:String? = "",
        var gender:Int = 2,
        var platform:Int = 0,
        var birthDay:String?  ="",
        var openId:String?  =""
) {
    fun toMap():MutableMap<String,Any>{
        val map = mutableMapOf<String, Any>()
        // Null strings become empty and are trimmed; gender defaults to 2 and platform to 0.
        map["UniqueId"] = (unionId?:"").trim()
        map["NickName"] = (nickName?:"").trim()
        map["Icon"] = (iconUrl?: "").trim()
        map["Sex"] = gender
        map["UserSource"] = platform
        (openId ?: "").trim().run {
            if (this.isNotEmpty()) map["OpenId"] = this
        }
        (birthDay ?: "").trim().run {
            if (this.isNotEmpty()) map["BirthDay"] = this
        }
        return map
    }
}
