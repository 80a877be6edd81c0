/*
 * Holds the editable settings of a bookkeeping widget template and converts them into view types,
 * cache paths, database records and upload models. It keeps the same fields and conversions as the
 * clock-in template, plus a pixel size for the template image. Unlike the clock-in version,
 * itemType never throws: every sizeStyle and layoutStyle pair falls back to a layout 01 view type.
 * The upload title carries no date.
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
 * 记账类
 */
data class AwTemplateConfByJZ(
    var preImageUrl: String? = null, //显示图
    var textColor: Int = 0, //字体色
    var bgIsTrans: Boolean = false, //背景是否透明
    var bgImgUrl: String? = null, //背景图
    var sizeStyle: Int = 1, //组件样式(模板样式)
    var layoutStyle: Int = 1, //布局样式 1 | 2
    var awPicItemId: Int = 0, //默认显示的记账数据
    var ugcRawSourceId: String? = null, //UGC模板的ID
    //-----------临时标志----------------
    var tempPreviewFlag: Boolean = false
) : MultiItemEntity, Serializable {

    companion object {
        private val AW_WIDGET_TYPE = AwWidgetType.JZ
        /**
         * Fixes the Java serialization version; changing it makes previously serialized instances
         * fail to deserialize.
         */
        private const val serialVersionUID: Long = 1

  }

    //克隆
    fun cloneSelf(): AwTemplateConfByJZ {
        // Arguments follow constructor order; a field added to the constructor must be added here
        // or the copy gets its default.
        return AwTemplateConfByJZ(
            preImageUrl, textColor, bgIsTrans, bgImgUrl, sizeStyle, layoutStyle, awPicItemId,
            ugcRawSourceId, tempPreviewFlag
        )
    }

    val imageTempSavePath: String? get() {
        // Returns null when no cache directory exists. Otherwise the file name is type, size name
        // and layout, e.g. JZ_SMALL_2.
        val dir = AppConstants.getCacheDirPath() ?: return null
        val name = "${AW_WIDGET_TYPE.name}_${AwWidgetSize.fromDbValue(sizeStyle).name}_${layoutStyle}"
        return File(dir, name).absolutePath
    }


    /**
     * Returns width and height in pixels. SMALL size gives (0, 0). For other sizes, layouts 1 and
     * 2 both give a 100dp square converted by dpInt, and any other layout gives (0, 0).
     */
    fun getImageWidthHeightSize(): Pair<Int, Int> {
       if(AwWidgetSize.fromDbValue(sizeStyle) == AwWidgetSize.SMALL) return Pair(0, 0)

        return when(layoutStyle){
            1 -> Pair(100f.dpInt, 100f.dpInt)
            2 -> Pair(100f.dpInt, 100f.dpInt)
            else -> Pair(0, 0)
        }
    }

    override val itemType: Int get() {
        //2*2,4*2
        return if (sizeStyle == 1) {
            if (layoutStyle == 2) {
                WidgetStyleType.STYLE_2X2_JZ_02.viewType
            } else {
                WidgetStyleType.STYLE_2X2_JZ_01.viewType
            }
        } else {
            if (layoutStyle == 2) {
                WidgetStyleType.STYLE_4X2_JZ_02.viewType
            } else {
                WidgetStyleType.STYLE_4X2_JZ_01.viewType
            }
        }
    }

    //为了存到DB中，其余字段使用默认值
    fun toAwWidgetConfigBySimple(): AwWidgetConfig {
        // Only size, widget type and layout are set; every other AwWidgetConfig field keeps its
        // default.
        return AwWidgetConfig(
            sizeStyle = sizeStyle,
            widgetType = AW_WIDGET_TYPE.dbValue,
            layoutStyle = layoutStyle
        )
    }

    fun toUploadTemplate(): UploadTemplateModel {
        val colorStr = DeviceInfo.toHexColor(textColor)
        // No date is included, so equal size and layout always produce the same title, e.g.
        // 记账_SMALL_2.
        val title =
            "记账_${AwWidgetSize.fromDbValue(this.sizeStyle).name}_${this.layoutStyle}"
        // Null background and preview URLs are sent as empty strings, and templateType carries
        // sizeStyle.
        return UploadTemplateModel(
            title = title,
            imageUrl = bgImgUrl ?: "",
            color = colorStr,
        ).apply {
            effectImgUrl = preImageUrl ?: ""
            bgTransparent = this@AwTemplateConfByJZ.bgIsTrans
            templateType = this@AwTemplateConfByJZ.sizeStyle
            widgetType = AW_WIDGET_TYPE.dbValue
            layoutType = this@AwTemplateConfByJZ.layoutStyle
            awPicItemId = this@AwTemplateConfByJZ.awPicItemId
        }
    }
}
