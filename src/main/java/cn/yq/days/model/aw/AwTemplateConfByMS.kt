/*
 * Holds one template configuration for the AwWidgetType.MENSTRUATION widget, with optional audio
 * fields, and serves as a list item for a multi-type adapter. Every derived value comes from
 * sizeStyle and layoutStyle: the cache file path, the image pixel size, the adapter view type, and
 * the widget type copied into outgoing models. Two methods convert the configuration outward, one
 * to a minimal AwWidgetConfig and one to an UploadTemplateModel. The class keeps no state apart
 * from its own properties.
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
import com.umeng.analytics.util.widget2.AudioDurationHelper

import java.io.File
import java.io.Serializable

/**
 * 经期小组件的模版配置
 */
data class AwTemplateConfByMS(
    var preImageUrl: String? = null,//示例效果图
    var textColor: Int = 0,//字体颜色
    var bgIsTrans: Boolean = false, //背景是否是透明的
    var bgImgUrl: String? = null,//网络图片url
    var sizeStyle: Int = 1,//大小用户约束
    var layoutStyle: Int = 1,//布局样式的编码值
    var xChildImgUrl: String? = null, // 挂件图片url
    var awPicItemId: Int = 0, // 挂件id
    var ugcRawSourceId: String? = null, // ugc 的唯一编码
    var tempPreviewFlag: Boolean = false,//标识此模版是否是传入的临时模版
    //这里开始是音频特有的属性
    var iconUrl: String? = null, // 音频的描述icon图片
    var audioUrl: String? = null, // 音频的File或者网络url
    var titleTxt: String? = null,//描述文本
    var encourageTxt: String? = null,//鼓励文本
    var audioFileName: String? = null, //音频文件名
) : MultiItemEntity, Serializable {
    companion object {
        /**
         * Shared by imageTempSavePath, toAwWidgetConfigBySimple and toUploadTemplate, so all three
         * report the same widget type.
         */
        private val AW_WIDGET_TYPE = AwWidgetType.MENSTRUATION
        private const val serialVersionUID: Long = 1L
    }

    /**
     * Arguments are positional, so their order must match the constructor, and any new property
     * must also be added here.
     */
    fun cloneSelf(): AwTemplateConfByMS = AwTemplateConfByMS(
        preImageUrl,
        textColor,
        bgIsTrans,
        bgImgUrl,
        sizeStyle,
        layoutStyle,
        xChildImgUrl,
        awPicItemId,
        ugcRawSourceId,
        tempPreviewFlag,
        iconUrl,
        audioUrl,
        titleTxt,
        encourageTxt,
        audioFileName
    )

    /**
     * Returns null when there is no cache directory. The name depends only on type, size and
     * layout: sizeStyle 1 with layoutStyle 3 gives "MENSTRUATION_<size name>_3", so templates with
     * equal size and layout map to the same path.
     */
    val imageTempSavePath: String? get() {
        val cacheParentPath = AppConstants.getCacheDirPath()
        return if (cacheParentPath == null) null
        else {
            val fileName = "${AW_WIDGET_TYPE.name}_${
                AwWidgetSize.fromDbValue(sizeStyle).name
            }_${layoutStyle}"
            File(cacheParentPath, fileName).absolutePath
        }
    }

    /**
     * A SMALL size gives (0, 0) for every layout. Otherwise layout 1 gives 114×86 dp and layout 3
     * gives 171×136 dp, both converted to pixels, and any other layout, including 2, gives (0, 0).
     */
    fun getImageWidthHeightSize(): Pair<Int, Int> {
        return if (AwWidgetSize.fromDbValue(sizeStyle) == AwWidgetSize.SMALL) {
            Pair(0, 0)
        } else {
            when (layoutStyle) {
                1 -> Pair(114f.dpInt, 86f.dpInt)
                3 -> Pair(171f.dpInt, 136f.dpInt)
                else -> Pair(0, 0)
            }
        }
    }


    /**
     * Compares the raw sizeStyle with 1 instead of going through AwWidgetSize. Any other value
     * picks a 4x2 style, layout 2 picks the _02 variant, and every other layout picks _01.
     */
    override val itemType: Int
        get() = if (sizeStyle == 1) {
            when (layoutStyle) {
                2 -> WidgetStyleType.STYLE_2X2_MS_02.viewType
                else -> WidgetStyleType.STYLE_2X2_MS_01.viewType
            }
        } else {
            when (layoutStyle) {
                2 -> WidgetStyleType.STYLE_4X2_MS_02.viewType
                else -> WidgetStyleType.STYLE_4X2_MS_01.viewType
            }
        }

    fun playUrl(): String? {
        return AudioDurationHelper.resolveLocalPath(audioUrl)
    }

    /**
     * Only size, widget type and layout are set.
     */
    fun toAwWidgetConfigBySimple(): AwWidgetConfig {
        return AwWidgetConfig(
            sizeStyle = sizeStyle,
            widgetType = AW_WIDGET_TYPE.dbValue,
            layoutStyle = layoutStyle
        )
    }

    fun toUploadTemplate(): UploadTemplateModel {
        val textColorStr = DeviceInfo.toHexColor(textColor)
        // For sizeStyle 1 with layout 2 this yields "音频_<size name>_2".
        val thisTempName = "音频_${
            AwWidgetSize.fromDbValue(sizeStyle).name
        }_${layoutStyle}"

        // Null background and effect-image URLs become empty strings, while the pendant URL and
        // the audio fields stay nullable.
        return UploadTemplateModel(
            title = thisTempName,
            imageUrl = this.bgImgUrl ?: "",
            color = textColorStr,
        ).also {
            it.effectImgUrl = this.preImageUrl ?: ""
            it.bgTransparent = this.bgIsTrans
            it.templateType = this.sizeStyle
            it.widgetType = AW_WIDGET_TYPE.dbValue
            it.layoutType = this.layoutStyle
            it.xChildImgUrl = this.xChildImgUrl

            it.awPicItemId = this.awPicItemId

            it.audioIconUrl = this.iconUrl
            it.audioFileUrl = this.audioUrl
            it.audioTitleTxt = this.titleTxt
            it.audioEncourageTxt = this.encourageTxt
            it.audioFileName = this.audioFileName
        }
    }

}
