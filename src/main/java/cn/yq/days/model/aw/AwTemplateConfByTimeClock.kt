/*
 * A data class that holds one clock widget's settings: text color, background, size and layout
 * styles, and a resource index. The itemType property maps size and layout to a list view type.
 * imageTempSavePath derives a cache file path, and two converters turn the settings into a widget
 * config and an upload model. Every derived value is tagged with the shared TIME_CLOCK widget type
 * constant.
 */
package cn.yq.days.model.aw

import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.UploadTemplateModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DeviceInfo
import com.umeng.analytics.util.widget2.DateUtil
import java.io.File
import java.io.Serializable

/**
 * 时间组件配置
 */
data class AwTemplateConfByTimeClock(
    var preImageUrl: String? = null,
    var textColor:Int = 0,//全局文字颜色

    var bgIsTrans: Boolean = false,//背景是否透明
    var bgImgUrl: String? = null, //背景图地址

    var sizeStyle: Int = 1,//尺寸风格（参见AwWidgetSize）
    var layoutStyle: Int = 1,//布局风格，

    var awPicItemId: Int = 0,    //所使用的样式所对应的资源样式索引
    var ugcRawSourceId: String? = null, //关联的ug图片资源id

    var tempPreviewFlag:Boolean = false

) :MultiItemEntity, Serializable
{
    companion object{
        private val AW_WIDGET_TYPE =
            AwWidgetType.TIME_CLOCK
        private const val serialVersionUID = 1L
    }

    // Builds a new instance from all nine constructor properties, passed by position in
    // declaration order. A property added later but left out here would fall back to its default
    // in the clone.
    fun cloneSelf():AwTemplateConfByTimeClock{
       return AwTemplateConfByTimeClock(preImageUrl,textColor,bgIsTrans,bgImgUrl
            ,sizeStyle,layoutStyle,awPicItemId,ugcRawSourceId,tempPreviewFlag)
    }
    // Returns null when the cache directory is unavailable. The file name joins the widget type,
    // the size name and the layout. For example, SMALL with layout 3 gives TIME_CLOCK_SMALL_3, so
    // configs with equal size and layout share one file.
    val imageTempSavePath: String? get() {
        val tempDir =AppConstants.getCacheDirPath()?:return null
        return File(tempDir,"${AW_WIDGET_TYPE.name}_${AwWidgetSize.fromDbValue(sizeStyle).name}_$layoutStyle").absolutePath
    }

    // Only the SMALL and MIDDLE sizes with layoutStyle 1 to 5 are mapped. Any other combination
    // throws a RuntimeException, so both fields must stay in that range before this is read.
    override val itemType: Int get() {
        return when(sizeStyle){
            AwWidgetSize.SMALL.dbValue ->{//2x2
                when(layoutStyle){
                    1-> WidgetStyleType.STYLE_2X2_TIME_CLOCK_01.viewType
                    2-> WidgetStyleType.STYLE_2X2_TIME_CLOCK_02.viewType
                    3-> WidgetStyleType.STYLE_2X2_TIME_CLOCK_03.viewType
                    4-> WidgetStyleType.STYLE_2X2_TIME_CLOCK_04.viewType
                    5-> WidgetStyleType.STYLE_2X2_TIME_CLOCK_05.viewType
                    else ->{
                        throw RuntimeException("itemType,un support layoutStyle=${layoutStyle}")
                    }
                }
            }
            AwWidgetSize.MIDDLE.dbValue ->{//4x2
                when(layoutStyle){
                    1-> WidgetStyleType.STYLE_4X2_TIME_CLOCK_01.viewType
                    2-> WidgetStyleType.STYLE_4X2_TIME_CLOCK_02.viewType
                    3-> WidgetStyleType.STYLE_4X2_TIME_CLOCK_03.viewType
                    4-> WidgetStyleType.STYLE_4X2_TIME_CLOCK_04.viewType
                    5-> WidgetStyleType.STYLE_4X2_TIME_CLOCK_05.viewType
                    else ->{
                        throw RuntimeException("itemType,un support layoutStyle=${layoutStyle}")
                    }
                }
            }
            else -> {
                throw RuntimeException("itemType,un support sizeStyle=${sizeStyle}")
            }
        }
    }
    // Only the size, the widget type and the layout carry over, after a fixed leading 0. Colors,
    // background and preview data are not passed.
    fun toAwWidgetConfigBySimple(): AwWidgetConfig {
        return AwWidgetConfig(
            0,
            sizeStyle,
            AW_WIDGET_TYPE.dbValue,
            layoutStyle
        )
    }

    // Null background and preview URLs become empty strings, and textColor is sent as a hex
    // string. The description joins a clock label, the size name, the layout and today's date. For
    // example, MIDDLE with layout 2 gives 时钟_MIDDLE_2_ plus the yyyy-MM-dd date.
    fun toUploadTemplate(): UploadTemplateModel {
        val colorHex = DeviceInfo.toHexColor(textColor)
        val templateDesc =
            "时钟_${AwWidgetSize.fromDbValue(sizeStyle).name}_${layoutStyle}_${DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd")}"
        val bgImgUrl = bgImgUrl ?: ""
        val result = UploadTemplateModel(templateDesc, bgImgUrl, color = colorHex)
        result.effectImgUrl = preImageUrl ?: ""
        result.bgTransparent = bgIsTrans
        result.templateType = sizeStyle
        result.widgetType = AW_WIDGET_TYPE.dbValue
        result.layoutType = layoutStyle
        result.awPicItemId = awPicItemId
        return result
    }
}
