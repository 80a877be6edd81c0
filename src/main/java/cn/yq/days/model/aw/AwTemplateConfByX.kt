/*
 * Holds the editable settings of an X panel widget template and maps them to what other code
 * needs: a view type for a multi-type list, a simple widget config, an upload model, a cache file
 * path and an image size. The pair sizeStyle and layoutStyle drives all of these. All fields are
 * mutable vars, so cloneSelf gives a separate instance whose fields can be changed without
 * touching the source.
 */
package cn.yq.days.model.aw

import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.UploadTemplateModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget2.DeviceInfo
import java.io.File
import java.io.Serializable

/**
 * Template configuration of the X panel widget.
 */
data class AwTemplateConfByX(
    var preImageUrl:String? = null,
    var textColor:Int = 0,
    var bgIsTrans:Boolean = false,
    var bgImgUrl:String? = null,
    var sizeStyle: Int = 1,// widget size value, 1 is the small size
    var layoutStyle: Int = 1,// layout style value
    var xChildImgUrl:String? = null,
    var awPicItemId:Int = 0,
    var ugcRawSourceId:String? = null,
    var tempPreviewFlag: Boolean = false
): MultiItemEntity, Serializable{
    override val itemType: Int
        get() {
            // A sizeStyle of 1 picks the 2x2 styles and any other value picks the 4x2 styles. A
            // layout outside 1..5 falls back to style 03, so size 2 with layout 7 gives
            // STYLE_4X2_X_03.
            return if (sizeStyle == 1){
                when(layoutStyle){
                    1 -> WidgetStyleType.STYLE_2X2_X_01.viewType
                    2 -> WidgetStyleType.STYLE_2X2_X_02.viewType
                    3 -> WidgetStyleType.STYLE_2X2_X_03.viewType
                    4 -> WidgetStyleType.STYLE_2X2_X_04.viewType
                    5 -> WidgetStyleType.STYLE_2X2_X_05.viewType
                    else -> WidgetStyleType.STYLE_2X2_X_03.viewType

                }
            }else{
                when(layoutStyle){
                    1 -> WidgetStyleType.STYLE_4X2_X_01.viewType
                    2 -> WidgetStyleType.STYLE_4X2_X_02.viewType
                    3 -> WidgetStyleType.STYLE_4X2_X_03.viewType
                    4 -> WidgetStyleType.STYLE_4X2_X_04.viewType
                    5 -> WidgetStyleType.STYLE_4X2_X_05.viewType
                    else -> WidgetStyleType.STYLE_4X2_X_03.viewType
                }
            }
        }

    companion object{
        /**
         * A fixed serialVersionUID lets instances serialized by one build be read by another, as
         * long as the fields stay compatible.
         */
        private const val serialVersionUID = 1L
        private val AW_WIDGET_TYPE = AwWidgetType.XPanel
    }

    /**
     * Copies every constructor field in order into a new instance.
     */
    fun cloneSelf(): AwTemplateConfByX {
        return AwTemplateConfByX(preImageUrl, textColor, bgIsTrans, bgImgUrl, sizeStyle, layoutStyle, xChildImgUrl, awPicItemId, ugcRawSourceId, tempPreviewFlag)
    }

    /**
     * Returns null when no cache directory is available. Otherwise the file name joins the widget
     * type name, the size name and the layout, so each size and layout pair has its own file.
     */
    val imageTempSavePath: String? get() {
        val cachePath = AppConstants.getCacheDirPath() ?: return null
        return File(cachePath, "${AW_WIDGET_TYPE.name}_${AwWidgetSize.fromDbValue(sizeStyle).name}_$layoutStyle").absolutePath
    }

    /**
     * Image size in px for the current layout; (0, 0) for the small size and other layouts.
     */
    fun getImageWidthHeightSize(): Pair<Int, Int>{
        // Only a non-small size with layout 1 or 3 gets a nonzero size; the dp values are turned
        // into ints through dpInt.
        if (AwWidgetSize.fromDbValue(sizeStyle) == AwWidgetSize.SMALL){
            return Pair(0, 0)
        }
        return when(layoutStyle){
            1 -> Pair(114f.dpInt,86f.dpInt)
            3 -> Pair(171f.dpInt,136f.dpInt)
            else -> Pair(0,0)
        }
    }

    fun toAwWidgetConfigBySimple(): AwWidgetConfig {
        // Carries only the size, the widget type and the layout.
        return AwWidgetConfig(sizeStyle = sizeStyle, widgetType = AW_WIDGET_TYPE.dbValue, layoutStyle = layoutStyle)
    }

    fun toUploadTemplate(): UploadTemplateModel {
        val color = DeviceInfo.toHexColor(textColor)
        val name = "X面板_${AwWidgetSize.fromDbValue(sizeStyle).name}_${layoutStyle}"
        // Null image URLs are sent as empty strings.
        return UploadTemplateModel(title = name, imageUrl = bgImgUrl?:"", color = color).apply {
            effectImgUrl = preImageUrl?:""

            bgTransparent = bgIsTrans
            templateType = sizeStyle
            widgetType = AW_WIDGET_TYPE.dbValue
            layoutType = layoutStyle

            // The this@ label is needed because the apply receiver has properties with the same
            // names. Without it, the assignment would read the upload model's own field.
            xChildImgUrl = this@AwTemplateConfByX.xChildImgUrl
            awPicItemId = this@AwTemplateConfByX.awPicItemId


        }
    }
}
