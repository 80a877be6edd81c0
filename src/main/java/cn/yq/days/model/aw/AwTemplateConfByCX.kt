/*
 * Describes one constellation widget template: a preview image, a background, a text color, a size
 * and a layout. From sizeStyle and layoutStyle it derives a cache file path, a rendered image size
 * in pixels and a list view type. It also converts itself into a widget config and an upload
 * model. The widget type is fixed by the companion constant, so every conversion reports the
 * constellation type. The fields are mutable, and the derived values are recomputed on each
 * access.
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
 * 星座参数模板
 *
 * @param preImageUrl 预览图片
 * @param sizeStyle 默认 1(2X2)
 *        layoutStyle 默认：1，与尺寸组合才能得到真实的布局
 * @param bgImgUrl 背景图片
 * @param bgIsTrans 透明背景标识：true(透明背景)
 * @param textColor 文字颜色
 *
 * @param awPicItemId 图片id
 * @param tempPreviewFlag 临时预览标识：true(临时预览)、false（正常模板）
 */
data class AwTemplateConfByCX(
    var preImageUrl: String? = null,
    var textColor: Int = 0,
    var bgIsTrans: Boolean = false,
    var bgImgUrl: String? = null,
    var sizeStyle: Int = 1,
    var layoutStyle: Int = 1,
    var awPicItemId: Int = 0,
    var ugcRawSourceId: String? = null,
    var tempPreviewFlag: Boolean = false,
) : MultiItemEntity, Serializable {

    companion object {
        private const val serialVersionUID: Long = 1L
        //表明星座模型
        private val AW_WIDGET_TYPE = AwWidgetType.CONSTELLATION
    }

    fun cloneSelf(): AwTemplateConfByCX {
        // The nine fields are passed positionally in constructor order, so a reordered constructor
        // would mix up the values, as with textColor and awPicItemId, which are both Int.
        return AwTemplateConfByCX(
            preImageUrl, textColor, bgIsTrans, bgImgUrl,
            sizeStyle, layoutStyle, awPicItemId, ugcRawSourceId,
            tempPreviewFlag
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwTemplateConfByCX) return false

        if (preImageUrl != other.preImageUrl) return false
        if (textColor != other.textColor) return false
        if (bgIsTrans != other.bgIsTrans) return false
        if (bgImgUrl != other.bgImgUrl) return false
        if (sizeStyle != other.sizeStyle) return false
        if (layoutStyle != other.layoutStyle) return false
        if (awPicItemId != other.awPicItemId) return false
        if (ugcRawSourceId != other.ugcRawSourceId) return false
        if (tempPreviewFlag != other.tempPreviewFlag) return false

        return true
    }

    /**
     * 图片临时存储位置
     */
    val imageTempSavePath: String? get() {
        // This is null when the cache directory is unavailable. The file name has no extension. A
        // layoutStyle of 2 gives "CONSTELLATION_<size name>_2" under that directory.
        return AppConstants.getCacheDirPath()?.let { dirPath ->
            File(dirPath, "${AW_WIDGET_TYPE.name}_${
                AwWidgetSize.fromDbValue(sizeStyle).name
            }_${layoutStyle}").absolutePath
        }
    }

    /**
     * 图片宽高度（px）
     */
    fun getImageWidthHeightSize(): Pair<Int, Int> {
        val whSize = AwWidgetSize.fromDbValue(sizeStyle)
        // The SMALL size always gets (0, 0), whatever the layout.
        if (whSize == AwWidgetSize.SMALL) {
            return Pair(0, 0)
        }
        // Layouts 1 and 2 both give a 100dp square converted to pixels. Any other layout value
        // gives (0, 0).
        return when (layoutStyle) {
            1 -> {
                Pair(100f.dpInt, 100f.dpInt)
            }
            2 -> {
                Pair(100f.dpInt, 100f.dpInt)
            }
            else -> {
                Pair(0, 0)
            }
        }
    }

    /**
     * 多类型布局的viewType
     */
    override val itemType: Int get() {
        // Only a sizeStyle of 1 selects a 2X2 type, and any other size falls into the 4X2 branch.
        // A layoutStyle other than 2 selects the 01 variant. For example, size 3 with layout 5
        // gives STYLE_4X2_CX_01.
        return if (sizeStyle == 1) {
            if (layoutStyle == 2) {
                WidgetStyleType.STYLE_2X2_CX_02.viewType
            } else {
                WidgetStyleType.STYLE_2X2_CX_01.viewType
            }
        } else {
            //4X2
            if (layoutStyle == 2) {
                WidgetStyleType.STYLE_4X2_CX_02.viewType
            } else {
                WidgetStyleType.STYLE_4X2_CX_01.viewType
            }
        }
    }

    override fun hashCode(): Int {
        // All nine fields are hashed, matching the fields compared in equals, so equal templates
        // get equal hashes.
        var result = preImageUrl?.hashCode() ?: 0
        result = 31 * result + textColor.hashCode()
        result = 31 * result + bgIsTrans.hashCode()
        result = 31 * result + (bgImgUrl?.hashCode() ?: 0)
        result = 31 * result + sizeStyle.hashCode()
        result = 31 * result + layoutStyle.hashCode()
        result = 31 * result + awPicItemId.hashCode()
        result = 31 * result + (ugcRawSourceId?.hashCode() ?: 0)
        result = 31 * result + tempPreviewFlag.hashCode()
        return result
    }

    /**
     * 转换为Widget数据（简单映射）
     */
    fun toAwWidgetConfigBySimple(): AwWidgetConfig {
        // Only size, type and layout are carried over. Images, color and transparency are not part
        // of this mapping.
        return AwWidgetConfig(
            sizeStyle = sizeStyle,
            widgetType = AW_WIDGET_TYPE.dbValue,
            layoutStyle = layoutStyle
        )
    }

    override fun toString(): String {
        return "AwTemplateConfByCX(preImageUrl=$preImageUrl, textColor=$textColor, bgIsTrans=$bgIsTrans, bgImgUrl=$bgImgUrl, sizeStyle=$sizeStyle, layoutStyle=$layoutStyle, awPicItemId=$awPicItemId, ugcRawSourceId=$ugcRawSourceId, tempPreviewFlag=$tempPreviewFlag)"
    }

    /**
     * 上传的模板格式
     */
    fun toUploadTemplate(): UploadTemplateModel {
        // The title joins the constellation label, the size name and the layout number. A null
        // background URL becomes an empty string, and textColor is sent as a hex string.
        val model = UploadTemplateModel(
            title = "星座_${
                AwWidgetSize.fromDbValue(sizeStyle).name
            }_$layoutStyle",
            imageUrl = bgImgUrl ?: "", // 不可为空
            color = DeviceInfo.toHexColor(textColor),
        )
        // This is turned into an empty string for the same reason as the background URL.
        model.effectImgUrl = preImageUrl ?: ""//不可为空
        model.bgTransparent = bgIsTrans
        // The upload's templateType takes the raw sizeStyle value.
        model.templateType = sizeStyle
        model.widgetType = AW_WIDGET_TYPE.dbValue
        model.layoutType = layoutStyle
        // ugcRawSourceId and tempPreviewFlag are not copied into the upload model.
        model.awPicItemId = awPicItemId
        return model
    }
}
