/*
 * WidgetConfig is an ObjectBox entity that stores the look of one home-screen widget, looked up by
 * its unique widgetId, with the sticker list saved as a String column through
 * WidgetStickConverter. Its methods only read the current field values. oriKey and vipKey join
 * chosen fields into comparison strings, getAwConfigStr encodes rid, and two converters copy the
 * fields into AwWidgetAttributeInfo and UploadTemplateModel. Because nothing is cached, the keys
 * and copies must be rebuilt after any field changes.
 */
package cn.yq.days.model

import android.graphics.Color
import com.blankj.utilcode.util.EncodeUtils
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique
import java.util.Locale

@Entity
data class WidgetConfig(
        @Id
        var rid:Long = 0,

        /** 外部用于配置的ID,系统下发 */
        @NameInDb("_widgetId")
        @Unique
        var widgetId:Int = 0,

        /** 设置的壁纸地址 */
        @NameInDb("_bgUrl")
        var bgUrl:String? = null,

        /** 纯色蒙层 */
        var bgColor:Int = 0,

        /** 壁纸模糊状态 */
        @NameInDb("_bgVague")
        var bgVague:Int = 0,

        /** 壁纸图层透明度 */
        @NameInDb("_bgLayerAlpha")
        var bgLayerAlpha:Float = 1f,

        /** 文字方向 */
        @NameInDb("_txtAlignment")
        var txtAlignment:Int = 2,


        /** 标题镜像状态 */
        @NameInDb("_txtTitleFlipState")
        var txtTitleFlipState:Boolean = false,

        /** 标题大小记录 */
        @NameInDb("_txtTitleTextSize")
        var txtTitleTextSize:Float = 0f,

        /** 标题水平偏移 */
        @NameInDb("_txtTitleTransX")
        var txtTitleTransX:Float = .5f,

        /** 标题垂直偏移 */
        @NameInDb("_txtTitleTransY")
        var txtTitleTransY:Float= .5f,


        //----------- 当前天数

        /** 天数文字镜像状态 */
        @NameInDb("_txtMasterFlipState")
        var txtMasterFlipState:Boolean = false,

        /** 天数文字大小记录 */
        @NameInDb("_txtMasterTextSize")
        var txtMasterTextSize:Float = 0f,

        /** 天数文字水平偏移 */
        @NameInDb("_txtMasterTransX")
        var txtMasterTransX:Float= 0f,

        /** 天数文字垂直偏移 */
        @NameInDb("_txtMasterTransY")
        var txtMasterTransY:Float = 0f,




        // --- 目标天数

        /** 目标天数文字镜像状态 */
        @NameInDb("_txtTargetFlipState")
        var txtTargetFlipState:Boolean = false,

        /** 目标天数文字大小记录 */
        @NameInDb("_txtTargetDayTextSize")
        var txtTargetDayTextSize:Float= 0f,

        /** 目标天数水平偏移 */
        @NameInDb("_txtTargetDayTransX")
        var txtTargetDayTransX:Float = 0f,

        /** 目标天数垂直便宜 */
        @NameInDb("_txtTargetDayTransY")
        var txtTargetDayTransY:Float = 0f,


        /** 字体颜色 */
        @NameInDb("_txtColor")
        var txtColor:Int = Color.BLACK,

        /** 字体透明度 */
        @NameInDb("_txtColorAlpha")
        var txtColorAlpha:Int = 100,

        /** 文字占比比例 */
        @NameInDb("_txtPaddingPro")
        var txtPaddingPro:Float = 0f,

        /** 文字大小比例 */
        @NameInDb("_txtSizeAlpha")
        var txtSizeSpeed:Float = 1f,

        /** 标题文字 */
        @NameInDb("_txtContent")
        var txtContent:String? = "",

        /** 贴纸列表 */
        @Convert(converter = WidgetStickConverter::class, dbType = String::class)
        @NameInDb("_stickerList")
        var stickerList:List<WidgetStickerItem>? = null,

        /** 系统配置参数 */
        @NameInDb("_eventId")
        var eventId:String? = null
){

    // Encodes the decimal text of rid, not its raw long bytes. For example, rid 12 gives the bytes
    // of "12" and returns "MTI=", and an unsaved rid of 0 returns "MA==".
    fun getAwConfigStr():String{
        val id = rid.toString().toByteArray()
        return EncodeUtils.base64Encode2String(id)
    }

    companion object{
        /**
         * Every field except widgetId keeps its constructor default, and rid stays 0 until the
         * entity is put.
         */
        fun createDefault(wid:Int):WidgetConfig{
            return WidgetConfig(widgetId = wid)
        }
    }



    // Builds a dash-joined signature of the background, text style, title position, title text and
    // stickers. Flip states, text sizes, day-count offsets and eventId are left out, so changing
    // only those gives the same key.
    fun oriKey():String{

        // Each sticker adds its own toString followed by "|". A null or empty list adds nothing.
        val stickStr = StringBuilder()
        (stickerList?:listOf()).forEach {
            stickStr.append(it.toString())
            stickStr.append("|")
        }

        val key = StringBuilder()
        key.apply {
            append(bgColor)
            append("-")
            // A null bgUrl is appended as the text "null", so null and the string "null" give the
            // same key.
            append(bgUrl)
            append("-")
            append(bgVague)
            append("-")
            append(bgLayerAlpha)
            append("-")
            append(widgetId)
            append("-")
            append(txtAlignment)
            append("-")
            append(txtColor)
            append("-")
            append(txtColorAlpha)
            append("-")
            append(txtSizeSpeed)
            append("-")
            append(txtPaddingPro)
            append("-")
            append(txtTitleTransX)
            append("-")
            append(txtTitleTransY)
            append("-")
            append(txtContent)
            append("-")
            // Any non-empty list leaves at least one "|" here, so this only drops the segment for
            // no stickers. The key then ends with "-". Default widget 7 gives
            // "0-null-0-1.0-7-2--16777216-100-1.0-0.0-0.5-0.5--".
            if (stickStr.isNotBlank()){
                append(stickStr)
            }
        }

        return key.toString()
    }

    // Copies every field except rid and widgetId, and passes 0L as the first argument. The sticker
    // list is handed over as the same reference.
    fun toAwWidgetAttributeInfo():AwWidgetAttributeInfo{
        return AwWidgetAttributeInfo(
                0L,
                bgUrl = bgUrl,
                bgColor =bgColor,
                bgVague = bgVague,
                bgLayerAlpha = bgLayerAlpha,
                txtAlignment = txtAlignment,
                txtTitleFlipState = txtTitleFlipState,
                txtTitleTextSize = txtTitleTextSize,
                txtTitleTransX = txtTitleTransX,
                txtTitleTransY = txtTitleTransY,
                txtMasterFlipState = txtMasterFlipState,
                txtMasterTextSize = txtMasterTextSize,
                txtMasterTransX = txtMasterTransX,
                txtMasterTransY = txtMasterTransY,
                txtTargetFlipState = txtTargetFlipState,
                txtTargetDayTextSize = txtTargetDayTextSize,
                txtTargetDayTransX = txtTargetDayTransX,
                txtTargetDayTransY = txtTargetDayTransY,
                txtColor = txtColor,
                txtColorAlpha = txtColorAlpha,
                txtPaddingPro = txtPaddingPro,
                txtSizeSpeed = txtSizeSpeed,
                txtContent = txtContent,
                stickerList = stickerList,
                eventId = eventId
        )
    }

    fun toUploadTemplateModel(type:Int, tags:List<UploadTemplateTagModel>, status:Int):UploadTemplateModel{
        val bgUrlFin = bgUrl ?: ""
        // Transparent (0) becomes an empty string. Six is only the minimum hex width, so an opaque
        // color such as Color.BLACK prints with its alpha byte as "#FF000000".
        val bgColorF = if (bgColor != Color.TRANSPARENT) String.format(Locale.getDefault(), "#%06X", bgColor) else ""
        // A title made only of whitespace is sent as an empty string.
        val txtTilteFin = (txtContent?:"").run {
            if (isBlank()) "" else this
        }
        val txtColorFin = String.format(Locale.getDefault(), "#%06X", txtColor)
        val txtPadding = txtPaddingPro
        // The layer alpha is scaled to a percentage, so 0.35 becomes 35. The text alpha is passed
        // unchanged as a float, and tags is copied into a new mutable list.
        return UploadTemplateModel.createNewInstance(
                imageUrl = bgUrlFin,
                bgColor = bgColorF,
                lineSpace = txtPadding,
                templateType = type,
                fuzzy = bgVague,
                mongolia = bgLayerAlpha * 100,
                alignment = txtAlignment,
                titleSize = txtSizeSpeed,
                color = txtColorFin,
                transparency = txtColorAlpha.toFloat(),
                titleLocationX = txtTitleTransX,
                titleLocationY = txtTitleTransY,
                tags = tags.toMutableList(),
                txtContent = txtTilteFin,
                widgetType = status
        )
    }


    // Same format as oriKey, but without bgColor, bgUrl, bgVague and bgLayerAlpha, so
    // background-only edits keep this key unchanged. Default widget 7 gives
    // "7-2--16777216-100-1.0-0.0-0.5-0.5--".
    fun vipKey(): String {
        val stickStr = StringBuilder()
        (stickerList?:listOf()).forEach {
            stickStr.append(it.toString())
            stickStr.append("|")
        }

        val key = StringBuilder()
        key.apply {
            append(widgetId)
            append("-")
            append(txtAlignment)
            append("-")
            append(txtColor)
            append("-")
            append(txtColorAlpha)
            append("-")
            append(txtSizeSpeed)
            append("-")
            append(txtPaddingPro)
            append("-")
            append(txtTitleTransX)
            append("-")
            append(txtTitleTransY)
            append("-")
            append(txtContent)
            append("-")
            // Adds the sticker segment only when at least one sticker exists, just as in oriKey.
            if (stickStr.isNotBlank()){
                append(stickStr)
            }
        }

        return key.toString()
    }
}
