/*
 * Holds one template's display data (background, icon, text and text style), and
 * createNoneTemplate builds the placeholder with id "none" and style 0.
 */
package cn.yq.days.model.desku

import android.graphics.Color

/**
 * desc   : 模板数据Bean
 */
data class DeskUTemplate(
    var id:String? = "",
    var styleType:Int,
    var bgUrl:String = "",
    var iconUrl:String?= "",
    var text:String = "",
    var effectImgUrl:String? = "",
    var version:Int = 1,
    var isBold:Boolean = true,
    var sizePro:Float = 1f,
    var txtColor:Int = Color.BLACK,
    ) {

    companion object {
        const val NONE_STYLE_TYPE = 0
        const val NONE_STYLE_ID = "none"

        fun createNoneTemplate():DeskUTemplate{
            return DeskUTemplate(NONE_STYLE_ID,NONE_STYLE_TYPE)
        }
    }

    /**
     * Declared outside the constructor, so it is left out of the data class's equals, hashCode,
     * copy and toString.
     */
    var checkState = false

}
