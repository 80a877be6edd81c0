/*
 * Serializable tag holding a title and an integer type that defaults to 0.
 */
package cn.yq.days.model

import java.io.Serializable

data class TagItem(var title:String, var type:Int = 0) : Serializable {
    companion object{
        private const val serialVersionUID = 1L
    }

    @JvmName("isAddItem")
    fun isAddItem():Boolean{
        // Only type 1 counts, so the default 0 is not an add item.
        return type == 1
    }
}
