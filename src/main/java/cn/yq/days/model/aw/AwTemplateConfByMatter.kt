/*
 * Holds the editable settings of a matter-type widget template and turns them into other models: a
 * view type for a multi-type list adapter, a cache file path, a minimal AwWidgetConfig and an
 * UploadTemplateModel. sizeStyle and layoutStyle drive every conversion, and the widget type is
 * always the companion's MATTER constant.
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

data class AwTemplateConfByMatter(
    /**
     * 预览图
     */
    var preImageUrl: String?=null,
    var textColor:Int=0,
    var bgIsTrans:Boolean = false,
    var bgImgUrl:String?=null,

    var sizeStyle: Int = 1,
    var layoutStyle: Int = 1,

    var awPicItemId: Int = 0,
    var ugcRawSourceId: String? = null,
    /**
     * 模板预览的标记
     */
    var tempPreviewFlag: Boolean = false
) : MultiItemEntity, Serializable {

    /**
     * Passes every constructor field into a new instance, so later assignments to the copy's
     * fields leave this object unchanged.
     */
    fun cloneSelf(): AwTemplateConfByMatter {
        return AwTemplateConfByMatter(
            preImageUrl,
            textColor=textColor,
            bgIsTrans=bgIsTrans,
            bgImgUrl=bgImgUrl,
            sizeStyle=sizeStyle,
            layoutStyle=layoutStyle,
            awPicItemId=awPicItemId,
            ugcRawSourceId=ugcRawSourceId,
            tempPreviewFlag=tempPreviewFlag
        )
    }

    /**
     * Gives null when the cache directory path is null; otherwise the name joins widget type, size
     * name and layout, e.g. small size with layout 2 gives MATTER_SMALL_2, so each size/layout
     * pair shares one cached file.
     */
    val imageTempSavePath: String? get() {
        val tempDir = AppConstants.getCacheDirPath() ?: return null
        val fileName = AW_WIDGET_TYPE.name + "_" + AwWidgetSize.fromDbValue(sizeStyle).name + "_" + layoutStyle
        return File(tempDir, fileName).absolutePath
    }

    /**
     * Only small with layouts 1–2 and middle with layouts 1–3 map to a view type; any other value
     * of either field throws a RuntimeException when the adapter reads this.
     */
    override val itemType: Int get() {
        if (sizeStyle == AwWidgetSize.SMALL.dbValue) {
            return when (layoutStyle) {
                1 -> WidgetStyleType.STYLE_2X2_MATTER_01.viewType
                2 -> WidgetStyleType.STYLE_2X2_MATTER_02.viewType
                else -> throw RuntimeException("itemType,un support layoutStyle=$layoutStyle")
            }
        } else if (sizeStyle == AwWidgetSize.MIDDLE.dbValue) {
            return when (layoutStyle) {
                1 -> WidgetStyleType.STYLE_4X2_MATTER_01.viewType
                2 -> WidgetStyleType.STYLE_4X2_MATTER_02.viewType
                3 -> WidgetStyleType.STYLE_4X2_MATTER_03.viewType
                else -> throw RuntimeException("itemType,un support layoutStyle=$layoutStyle")
            }
        }
        throw RuntimeException("itemType,un support sizeStyle=$sizeStyle")
    }

    fun toAwWidgetConfigBySimple(): AwWidgetConfig {
        return AwWidgetConfig(
            sizeStyle = sizeStyle,
            widgetType = AW_WIDGET_TYPE.dbValue,
            layoutStyle = layoutStyle
        )
    }

    /**
     * Null background and preview URLs become empty strings, the template name ends with today's
     * date in yyyy-MM-dd, and templateType receives sizeStyle.
     */
    fun toUploadTemplate(): UploadTemplateModel {
        val colorRGBA = DeviceInfo.toHexColor(textColor)
        val tempName = "待办_" + AwWidgetSize.fromDbValue(sizeStyle).name + "_" + layoutStyle +
                "_" + DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
        val tempModel = UploadTemplateModel(
            tempName,
            bgImgUrl ?: "",
            color = colorRGBA
        )
        tempModel.effectImgUrl = preImageUrl ?: ""
        tempModel.bgTransparent = bgIsTrans
        tempModel.templateType = sizeStyle
        tempModel.widgetType = AW_WIDGET_TYPE.dbValue
        tempModel.layoutType = layoutStyle
        tempModel.awPicItemId = awPicItemId
        return tempModel
    }

    companion object {
        /**
         * Shared by the cache path, the widget config and the upload model.
         */
        private val AW_WIDGET_TYPE = AwWidgetType.MATTER
        private const val serialVersionUID: Long = 1L
    }

}
