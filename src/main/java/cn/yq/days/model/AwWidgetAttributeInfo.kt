/*
 * ObjectBox entity holding one widget's look: background image, colour, blur and alpha, text
 * alignment and per-part size, offset and flip for the title, main and day-count text, text
 * colour, stickers, a bound event id and a photo frame. The sticker list and photo frame are
 * stored as String columns through their converters. @NameInDb fixes the column names apart from
 * the property names, so txtSizeSpeed lives in "_txtSizeAlpha". Besides persistence, the class
 * gives a sentinel instance, a field copy, a Base64 id string and a mapping to the upload model.
 */
package cn.yq.days.model

import cn.yq.days.model.aw.WidgetPhotoFrameItem
import com.blankj.utilcode.util.EncodeUtils
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import java.util.Locale

/**
 * attrId defaults to 0, which ObjectBox treats as a new object and replaces with an assigned id on
 * put.
 */
@Entity
data class AwWidgetAttributeInfo(
    @Id var attrId: Long = 0,
    //背景图片Url
    @NameInDb("_bgUrl") var bgUrl: String? = null,
    //背景颜色值，为0时表示不使用此背景颜色
    var bgColor: Int = 0,
    //背景模糊处理，数值越大越模糊
    @NameInDb("_bgVague") var bgVague: Int = 0,
    //背景图的透明值
    @NameInDb("_bgLayerAlpha") var bgLayerAlpha: Float = 1.0f,
    //内容布局对齐方式
    @NameInDb("_txtAlignment") var txtAlignment: Int = 2,
    @NameInDb("_txtTitleFlipState") var txtTitleFlipState: Boolean = false,    //事件标题：是否反转
    @NameInDb("_txtTitleTextSize") var txtTitleTextSize: Float = 0f,          //事件标题：字号，正数放大，负数缩小
    @NameInDb("_txtTitleTransX") var txtTitleTransX: Float = 0.5f,               //事件标题：左右偏移量
    @NameInDb("_txtTitleTransY") var txtTitleTransY: Float = 0.5f,               //事件标题：上下偏移量
    @NameInDb("_txtMasterFlipState") var txtMasterFlipState: Boolean = false,   //事件：是否反转
    @NameInDb("_txtMasterTextSize") var txtMasterTextSize: Float = 0f,         //事件：字号，正数放大，负数缩小
    @NameInDb("_txtMasterTransX") var txtMasterTransX: Float = 0f,           //事件：左右偏移量
    @NameInDb("_txtMasterTransY") var txtMasterTransY: Float = 0f,           //事件：上下偏移量
    @NameInDb("_txtTargetFlipState") var txtTargetFlipState: Boolean = false,   //天数：是否反转
    @NameInDb("_txtTargetDayTextSize") var txtTargetDayTextSize: Float = 0f,      //天数字号，正数放大，负数缩小
    @NameInDb("_txtTargetDayTransX") var txtTargetDayTransX: Float = 0f,        //天数：左右偏移量
    @NameInDb("_txtTargetDayTransY") var txtTargetDayTransY: Float = 0f,        //天数：上下偏移量
    @NameInDb("_txtColor") var txtColor: Int = 0xff000000.toInt(), //字体颜色值
    @NameInDb("_txtColorAlpha") var txtColorAlpha: Int = 100, //字体颜色的透明值
    @NameInDb("_txtPaddingPro") var txtPaddingPro: Float = 0f, //内容布局填充系数
    @NameInDb("_txtSizeAlpha") var txtSizeSpeed: Float = 1f, //文字大小放大速率
    @NameInDb("_txtContent") var txtContent: String? = "",
    @Convert(converter = WidgetStickConverter::class, dbType = String::class)
    @NameInDb("_stickerList") var stickerList: List<WidgetStickerItem> ? = null,
    //绑定的事件id
    @NameInDb("_eventId") var eventId: String? =null,
    @Convert(converter = WidgetPhotoFrameConverter::class, dbType = String::class)
    @NameInDb("_photoFrame") var photoFrame: WidgetPhotoFrameItem? = null

) {
    companion object{
        /**无效的属性Id**/
        const val INVALID_ATTR_ID = -1L
        /**便于复用的创建无效Item方法**/
        fun createInvalidItem(): AwWidgetAttributeInfo {
            // Every field keeps its default except attrId, set to -1 so callers can tell this
            // placeholder from stored rows and from unsaved ones (id 0).
            return AwWidgetAttributeInfo(attrId = INVALID_ATTR_ID)
        }
    }

    /**
     * 创建一个新的当前对象
     */
    fun cloneNew() : AwWidgetAttributeInfo{
        // Field-by-field copy: stickerList and photoFrame are passed as the same references, so
        // the clone shares them with the source.
        return AwWidgetAttributeInfo(attrId = this.attrId,
            bgUrl = this.bgUrl,
            bgColor = this.bgColor,
            bgVague = this.bgVague,
            bgLayerAlpha = this.bgLayerAlpha,
            txtAlignment = this.txtAlignment,
            txtTitleFlipState = this.txtTitleFlipState,
            txtTitleTextSize = this.txtTitleTextSize,
            txtTitleTransX = this.txtTitleTransX,
            txtTitleTransY = this.txtTitleTransY,
            txtMasterFlipState = this.txtMasterFlipState,
            txtMasterTextSize = this.txtMasterTextSize,
            txtMasterTransX = this.txtMasterTransX,
            txtMasterTransY = this.txtMasterTransY,
            txtTargetFlipState = this.txtTargetFlipState,
            txtTargetDayTextSize = this.txtTargetDayTextSize,
            txtTargetDayTransX = this.txtTargetDayTransX,
            txtTargetDayTransY = this.txtTargetDayTransY,
            txtColor = this.txtColor,
            txtColorAlpha = this.txtColorAlpha,
            txtPaddingPro = this.txtPaddingPro,
            txtSizeSpeed = this.txtSizeSpeed,
            txtContent = this.txtContent,
            stickerList = this.stickerList,
            eventId = this.eventId,
            photoFrame = this.photoFrame
            )
    }

    /**
     * 根据attrId的值生成base64字符串
     */
    fun getAwConfigStr() : String{
        // The decimal text of the id is encoded, not its binary value: attrId 42 gives "42", then
        // "NDI=".
        val idStr = this.attrId.toString()
        val bytes = idStr.toByteArray(Charsets.UTF_8)
        return EncodeUtils.base64Encode2String(bytes)
    }

    /**
     * 创建当前对象的上传的数据对象
     */
    fun toUploadTemplateModel(itemType : Int,tags : MutableList<UploadTemplateTagModel>,groupPosition: Int): UploadTemplateModel{
        val imageUrl = bgUrl ?: ""
        // A bgColor of 0 means no background colour, so it is sent as an empty string instead of
        // "#000000".
        val bgColorStr = if (bgColor != 0) {
            // %X prints a negative Int as its unsigned hex, so a colour with alpha keeps eight
            // digits: 0xFF336699 gives "#FF336699", while 0x336699 gives "#336699".
            String.format(Locale.getDefault(), "#%06X",bgColor)
        } else{
            ""
        }
        // Null, empty or whitespace-only content all become "".
        val contentHide = if (txtContent.isNullOrBlank()) "" else txtContent!!
        // With the default txtColor 0xff000000 this yields "#FF000000".
        val galeColorStr = String.format(Locale.getDefault(), "#%06X", txtColor)
        // bgLayerAlpha is scaled from 0..1 to a percentage, so 0.5 becomes 50. txtColorAlpha is
        // already on a 0..100 scale and is only widened to Float. Of the per-part offsets, only
        // the title's X and Y are passed.
        return UploadTemplateModel.createNewInstance(imageUrl,bgColorStr,txtPaddingPro,itemType,
            bgVague,bgLayerAlpha * 100,txtAlignment,txtSizeSpeed,galeColorStr,
            txtColorAlpha.toFloat(),txtTitleTransX,txtTitleTransY,tags,contentHide,groupPosition,photoFrame)
    }

}
