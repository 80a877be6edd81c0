/*
 * Turns a titled group of app icons into an MD5 identity string and into a flat row list: one
 * header item, then rows of at most four icons.
 */
package cn.yq.days.model

import com.blankj.utilcode.util.EncryptUtils

data class OtherTabItemAB(
    var icon:String? = null,
    var title:String?=null,
    var createUser:String? = null,
    val scId:String? = "",
    var icons:MutableList<AppIconByOtherItem>? = null,
){
    /**
     * A null title or creator appends "null"; icon URLs are joined in list order, so reordering
     * the icons changes the hash.
     */
    fun buildIdStr():String{
        val temp = StringBuilder()
        temp.append(title)
        temp.append(createUser)
        icons?.forEach {
            temp.append(it.iconUrl)
        }
        return EncryptUtils.encryptMD5ToString(temp.toString())
    }
    fun toLst():MutableList<Any>{
        val lst = mutableListOf<Any>()
        lst.add(OtherTabItemA(
            title = title,
            createUser = createUser,
            icon = icon
        ))
        icons?.let {
            if(it.isEmpty()) return@let
            var temp = mutableListOf<AppIconByOtherItem>()
            it.forEach { itT ->
                temp.add(itT)
                // Ten icons yield rows of 4 and 4, and the last 2 are added after the loop.
                if(temp.size >= 4) {
                    lst.add(OtherTabItemB(temp))
                    temp = mutableListOf()
                }
            }
            if(temp.size > 0) {
                lst.add(OtherTabItemB(temp))
            }
        }
        return lst
    }
}
