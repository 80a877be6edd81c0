/*
 * Holds one QR-code widget template's settings as a serializable data class that a multi-type list
 * adapter can show. The size and layout numbers drive most of the behavior: itemType maps them to
 * a view type, the is* checks group layouts into pairs, and the cache path and upload title both
 * embed them. The two converters copy these settings into a widget config or an upload template
 * model.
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

import java.io.File
import java.io.Serializable

/**
 * 二维码模板配置
 */
data class AwTemplateConfByQrCode(
    var preImageUrl: String? = null,
    var textColor: Int = 0,
    var bgIsTrans: Boolean = false,

    //自定义图片背景
    var bgImgUrl: String? = null,

    var sizeStyle: Int = 1,
    var layoutStyle: Int = 1,
    var awPicItemId: Int = 0,//绑定的app站内的pic素材id
    var ugcRawSourceId: String? = null,//绑定的用户自己的图片素材id
    var qrCityName: String? = null, //涉及到城市码

    var qrCodeName: String? = null,
    var qrCodeUrl: String? = null,

    var tempPreviewFlag: Boolean = false

) : MultiItemEntity, Serializable {

    companion object {
        /**
         * Fixed so that serialized instances stay readable after the class changes.
         */
        private const val serialVersionUID = 1L
    }


    /**
     * clone当前
     */
    fun cloneSelf(): AwTemplateConfByQrCode {
        // The copy is shallow and carries over only constructor properties, all of which here are
        // numbers, flags or strings.
        return this.copy()
    }

    val imageTempSavePath: String?
        get() {
            // Yields null when the cache directory path is null. Otherwise the file name combines
            // the size name and the layout, so each size and layout pair shares one cached image
            // file.
            return AppConstants.getCacheDirPath()?.run {
                val path = this
                val fileName = "QR_CODE_${AwWidgetSize.fromDbValue(sizeStyle).name}_${layoutStyle}"
                File(path, fileName).absolutePath
            }
        }

    /**
     * Only the small size is supported, and layouts 1 to 6 map to STYLE_2X2_QR_01 through _06. For
     * example, layout 3 gives STYLE_2X2_QR_03's view type. Any other size or layout throws, so
     * callers must keep both in range.
     */
    override val itemType: Int get() {

        if (sizeStyle == AwWidgetSize.SMALL.dbValue) {
            return when (layoutStyle) {
                1 -> {
                    WidgetStyleType.STYLE_2X2_QR_01.viewType
                }

                2 -> {
                    WidgetStyleType.STYLE_2X2_QR_02.viewType
                }

                3 -> {
                    WidgetStyleType.STYLE_2X2_QR_03.viewType
                }

                4 -> {
                    WidgetStyleType.STYLE_2X2_QR_04.viewType
                }

                5 -> {
                    WidgetStyleType.STYLE_2X2_QR_05.viewType
                }

                6 -> {
                    WidgetStyleType.STYLE_2X2_QR_06.viewType
                }

                else -> {
                    throw RuntimeException("itemType,un support layoutStyle=$layoutStyle")
                }
            }
        }
        throw RuntimeException("itemType,un support sizeStyle=${sizeStyle}")
    }

    ///卡片展示的二维码
    fun isCardCode(): Boolean {
        return layoutStyle == 5 || layoutStyle == 6
    }

    //健康码
    fun isHealthyCode(): Boolean {
        return layoutStyle == 1 || layoutStyle == 2
    }

    //行程卡
    fun isTripCode(): Boolean {
        return layoutStyle == 3 || layoutStyle == 4
    }

    /**
     * 当前数据是否是微信的
     */
    fun isWx(): Boolean {
        // Counts the odd layouts 1, 3 and 5 as WeChat, which is one layout in each pair checked
        // above.
        return layoutStyle == 1 || layoutStyle == 3 || layoutStyle == 5
    }


    /**
     * Carries only size, type and layout, leaving out colors, background and image ids.
     */
    fun toAwWidgetConfigBySimple(): AwWidgetConfig {
        return AwWidgetConfig(
            sizeStyle = sizeStyle,
            widgetType = AwWidgetType.QR_CODE.dbValue,
            layoutStyle = layoutStyle,
        )
    }

    fun toUploadTemplate(): UploadTemplateModel {
        val defValue = DeviceInfo
        // The text color is sent as a hex string built by DeviceInfo.toHexColor.
        val textColorHex = defValue.toHexColor(textColor)
        val sz = AwWidgetSize.fromDbValue(sizeStyle)
        // A null background URL and a null preview URL are both sent as empty strings.
        val uploadTemplate = UploadTemplateModel(
            title = "二维码_${sz.name}_${layoutStyle}",
            imageUrl = bgImgUrl ?: "",
            color = textColorHex
        )
        uploadTemplate.apply {
            effectImgUrl = preImageUrl ?: ""
            bgTransparent = bgIsTrans
            templateType = sizeStyle
            widgetType = AwWidgetType.QR_CODE.dbValue
            // The qualifier picks this config's values, since inside apply the bare names would
            // resolve to the upload template's own properties.
            layoutType = this@AwTemplateConfByQrCode.layoutStyle
            awPicItemId = this@AwTemplateConfByQrCode.awPicItemId
        }
        return uploadTemplate
    }
}
