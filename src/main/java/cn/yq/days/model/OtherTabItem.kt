/*
 * For Gson, name is written as title and tabId as id, and reading also accepts name or tabId.
 */
package cn.yq.days.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// 使用 @SerializedName(value = "a", alternate = ["b","..."]) 来实现json数据转换
data class OtherTabItem(@SerializedName(value="title",alternate = ["name"]) var name:String, @SerializedName(value="id",alternate = ["tabId"])var tabId:String,var catType:String? = null):Serializable{
    companion object{
        /**
         * Fixed version id for Java serialization.
         */
        private const val serialVersionUID = 1L
    }
}
