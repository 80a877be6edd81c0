/*
 * Holds one UGC template card as parsed by Gson, where the alternate keys let cardType also be
 * read from scType and canHorScroll from canHorScoll; cardTypeStr turns the type code into a
 * display label.
 */
package cn.yq.days.model.ugc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *@描述        返回 UGC更多模板图片样式分类
 *                cardType   	模版信息  1小组件，2 桌面图标，3 壁纸，4 美图
 *                canHorScroll	是否可横向展示  1:可横向展示 0:不可横向展示
 */
data class UgcCard(
    var id: String? = "",
    var title: String? = "",
    @SerializedName(value = "cardType", alternate = ["scType"])
    var cardType: Int = 0,
    var hasMore: Int = 0,
    @SerializedName(value = "canHorScroll", alternate = ["canHorScoll"])
    var canHorScroll: Int = 0,
    var  rawSourceLst: MutableList<UgcRawSource>? = null
): Serializable {
    companion object{
        /**
         * A fixed serialVersionUID keeps Java serialization from relying on a computed default id.
         */
        private const val serialVersionUID: Long = 1
    }

    fun cardTypeStr() : String {
        return when(this.cardType) {
            1 -> {
                "小组件"
            }
            2 -> {
                "桌面图标"
            }
            3-> {
                "壁纸"
            }
            4 -> {
                "美图"
            }
            else -> {
                // Unknown codes fall back to the number itself, so 0 gives "0" and 5 gives "5".
                this.cardType.toString()
            }
        }
    }
}
