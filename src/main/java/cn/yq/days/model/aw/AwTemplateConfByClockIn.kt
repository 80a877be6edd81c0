/*
 * Holds the editable settings of a clock-in widget template and turns them into the other forms
 * the app needs. itemType maps the sizeStyle and layoutStyle pair to a list view type.
 * imageTempSavePath builds a cache file path from the same pair. toAwWidgetConfigBySimple and
 * toUploadTemplate copy the fields into a database record and an upload model, and both are tagged
 * with the clock-in widget type. cloneSelf returns a separate instance with the same field values.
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
 * 打卡类
 */
data class AwTemplateConfByClockIn(
    var preImageUrl: String? = null, //显示图
    var textColor: Int = 0, //字体色
    var bgIsTrans: Boolean = false, //背景是否透明
    var bgImgUrl: String? = null, //背景图
    var sizeStyle: Int = 1, //组件样式(模板样式)
    var layoutStyle: Int = 1, //布局样式
    var awPicItemId: Int = 0, //默认显示的打卡数据
    var ugcRawSourceId: String? = null, //UGC模板的ID

    //-----------临时标志----------------
    var tempPreviewFlag: Boolean = false
) : MultiItemEntity, Serializable {
    companion object {
        /**
         * Widget type used in the cache file name, the database config and the upload model for
         * every instance of this class.
         */
        private val AW_WIDGET_TYPE = AwWidgetType.CLOCK_IN

        /**
         * Fixes the Java serialization version; changing it makes previously serialized instances
         * fail to deserialize.
         */
        private const val serialVersionUID: Long = 1
    }

    //克隆
    fun cloneSelf(): AwTemplateConfByClockIn {
        // Arguments follow constructor order, including tempPreviewFlag; a new constructor field
        // must be added here or the copy gets its default.
        return AwTemplateConfByClockIn(
            preImageUrl, textColor, bgIsTrans, bgImgUrl, sizeStyle, layoutStyle,
            awPicItemId, ugcRawSourceId, tempPreviewFlag
        )
    }

    val imageTempSavePath: String? get() {
        // Returns null when no cache directory is available, before any name is built.
        val dir = AppConstants.getCacheDirPath() ?: return null
        // With SMALL size and layout 1 the name is CLOCK_IN_SMALL_1, so all templates with the
        // same size and layout share one path.
        val name = "${AW_WIDGET_TYPE.name}_${AwWidgetSize.fromDbValue(sizeStyle).name}_${layoutStyle}"
        return File(dir, name).absolutePath
    }


    /**
     * Only small or middle size with layout 1 yields a view type; any other value throws a
     * RuntimeException, so an instance must not reach an adapter holding other values.
     */
    override val itemType: Int get() {
        //2*2,4*2
        val result = if (sizeStyle == AwWidgetSize.SMALL.dbValue) {
            when (layoutStyle) {
                1 -> WidgetStyleType.STYLE_2X2_CLOCK_IN_01.viewType
                else -> throw RuntimeException("itemType,un support layoutStyle=${layoutStyle}")
            }
        } else if (sizeStyle == AwWidgetSize.MIDDLE.dbValue) {
            when (layoutStyle) {
                1 -> WidgetStyleType.STYLE_4X2_CLOCK_IN_01.viewType
                else -> throw RuntimeException("itemType,un support layoutStyle=${layoutStyle}")
            }
        } else {
            throw RuntimeException("itemType,un support sizeStyle=${sizeStyle}")
        }
        return result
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
        // The title joins size name, layout and today's date, e.g. 打卡_SMALL_1_ followed by
        // yyyy-MM-dd, so the same template uploaded on different days gets different titles.
        val title =
            "打卡_${AwWidgetSize.fromDbValue(this.sizeStyle).name}_${this.layoutStyle}_${DateUtil.formatTime(
                System.currentTimeMillis(),
                "yyyy-MM-dd"
            )}"
        // Null background and preview URLs are sent as empty strings.
        return UploadTemplateModel(
            title = title,
            imageUrl = bgImgUrl ?: "",
            color = colorStr,
        ).apply {
            effectImgUrl = preImageUrl ?: ""
            bgTransparent = this@AwTemplateConfByClockIn.bgIsTrans
            // templateType carries the sizeStyle value unchanged.
            templateType = this@AwTemplateConfByClockIn.sizeStyle
            widgetType = AW_WIDGET_TYPE.dbValue
            layoutType = this@AwTemplateConfByClockIn.layoutStyle
            awPicItemId = this@AwTemplateConfByClockIn.awPicItemId
        }
    }
}
