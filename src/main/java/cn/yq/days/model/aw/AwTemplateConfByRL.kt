/*
 * Holds the settings of one calendar card template (colors, background, preview and child images,
 * size and layout) and turns them into other forms. Each derived value is keyed on sizeStyle and
 * layoutStyle plus the fixed CALENDAR widget type: a cache file path, the pixel size of the image
 * area, the list view type, a bare widget config and an upload model. Instances are mutable and
 * Serializable, so cloneSelf gives callers a separate copy to edit.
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
 * 卡片布局的模板配置
 */
data class AwTemplateConfByRL(
    var preImageUrl: String? = null,
    var textColor: Int = 0,
    var bgIsTrans: Boolean = false,//背景是否为透明
    var bgImgUrl: String? = null,//背景图
    var sizeStyle: Int = 1,//尺寸
    var layoutStyle: Int = 1,//布局样式
    var xChildImgUrl: String? = null,
    var awPicItemId: Int = 0,//图片在库中的id
    var ugcRawSourceId: String? = null,// ugc资源的原始模板id
    var tempPreviewFlag: Boolean = false
) : MultiItemEntity, Serializable {

    companion object {
        private const val serialVersionUID = 1L
        /**
         * Pins every derived path, config and upload model to the calendar widget type.
         */
        private val AW_WIDGET_TYPE = AwWidgetType.CALENDAR
    }

    /**
     * Passes all ten constructor fields in declaration order, so the result equals this object
     * field by field.
     */
    fun cloneSelf(): AwTemplateConfByRL {
        return AwTemplateConfByRL(preImageUrl,
                textColor,
                bgIsTrans,
                bgImgUrl,
                sizeStyle,
                layoutStyle,
                xChildImgUrl,
                awPicItemId,
                ugcRawSourceId,
                tempPreviewFlag)
    }

    /**
     * [AW_WIDGET_TYPE]_[sizeStyle]_[layoutStyle]
     */
    val imageTempSavePath: String? get() {
        // Null when the cache directory path is null; otherwise, with layoutStyle 3, the file name
        // is CALENDAR, then the AwWidgetSize name of sizeStyle, then 3, joined by underscores.
        return AppConstants.getCacheDirPath()?.let {
            val path = AW_WIDGET_TYPE.name +
                    "_" +
                    AwWidgetSize.fromDbValue(sizeStyle).name +
                    "_" +
                    layoutStyle
            File(it, path)
        }?.absolutePath
    }

    /**
     * SMALL always gives (0, 0); for other sizes, layout 1 gives 114 by 86 dp and layout 3 gives
     * 171 by 136 dp via dpInt, while layout 2 and any other value give (0, 0).
     */
    fun getImageWidthHeightSize(): Pair<Int, Int> {
            val sizeEnum = AwWidgetSize.fromDbValue(sizeStyle)
            if (sizeEnum == AwWidgetSize.SMALL) {
                return Pair(0, 0)
            }

            return when (layoutStyle) {
                1 -> Pair(114f.dpInt, 86f.dpInt)
                3 -> Pair(171f.dpInt, 136f.dpInt)
                else -> {
                    Pair(0, 0)
                }
            }
        }

    override val itemType: Int
        get() = when (sizeStyle) {
            1 -> {
                if (layoutStyle == 2) {
                    WidgetStyleType.STYLE_2X2_RL_02.viewType
                } else {
                    WidgetStyleType.STYLE_2X2_RL_01.viewType
                }
            }
            else -> {
                if (layoutStyle == 2) {
                    WidgetStyleType.STYLE_4X2_RL_02.viewType
                } else {
                    WidgetStyleType.STYLE_4X2_RL_01.viewType
                }
            }
        }

    /**
     * Carries only size, widget type and layout; the remaining arguments are fixed at null or 0.
     */
    fun toAwWidgetConfigBySimple(): AwWidgetConfig {
        return AwWidgetConfig(0,
                sizeStyle,
                AW_WIDGET_TYPE.dbValue,
                layoutStyle,
                null,
                null,
                0,
                0
        )
    }

    /**
     * The name joins the calendar label, the size name and layoutStyle with underscores; a null
     * background or preview URL becomes an empty string.
     */
    fun toUploadTemplate(): UploadTemplateModel {
        return UploadTemplateModel(
                "日历" +
                        "_${AwWidgetSize.fromDbValue(sizeStyle).name}" +
                        "_${layoutStyle}",
                bgImgUrl ?: ""
        ).apply {
            this.effectImgUrl = this@AwTemplateConfByRL.preImageUrl ?: ""
            this.bgTransparent = this@AwTemplateConfByRL.bgIsTrans
            this.templateType = this@AwTemplateConfByRL.sizeStyle
            this.widgetType = AW_WIDGET_TYPE.dbValue
            this.layoutType = this@AwTemplateConfByRL.layoutStyle
            this.xChildImgUrl = this@AwTemplateConfByRL.xChildImgUrl
            this.awPicItemId = this@AwTemplateConfByRL.awPicItemId
            // Stores the text color as a hex string rather than the raw Int.
            this.color = DeviceInfo.toHexColor(textColor)
        }
    }

}
