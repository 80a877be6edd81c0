/*
 * Holds one mood widget template's settings and derives from them the adapter view type, a cache
 * file path, a pixel size for image stitching, an upload model and a minimal widget config. Most
 * derived values depend only on sizeStyle and layoutStyle, so changing either one changes the view
 * type, image size, cache file name and upload title together. moodResFlagArray stores AwMoodRes
 * database values, with NONE for an unset slot.
 */
package cn.yq.days.model.aw

import cn.yq.days.assembly.appwidget.AwMoodRes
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
 * 心情小组件模板配置
 */
data class AwTemplateConfByMood(
    var preImageUrl: String? = null,//预览图片地址
    var textColor: Int = 0,
    var bgIsTrans: Boolean = false,//背景底板是否为透明色
    var bgImgUrl: String? = null,//背景图片
    var sizeStyle: Int = 1,//小组件尺寸样式
    var layoutStyle: Int = 1,//小组件布局样式
    var moodIntro: String? = null,
    var moodResFlagArray: MutableList<Int>? = mutableListOf(AwMoodRes.NONE.dbValue),//为对应的表情列表，NONE表示未设置
    var awPicItemId: Int = 0,
    var ugcRawSourceId: String? = null,
    var tempPreviewFlag: Boolean = false,
) : MultiItemEntity, Serializable {

    /**
     * Steps one mood forward by passing its stored value plus one to AwMoodRes.fromDbValue, so
     * what follows the last mood depends on that lookup. The list is checked only for null and
     * emptiness, so changeIndex must already be within it.
     */
    fun changeMoodRes(changeIndex: Int = 0) {
        if (moodResFlagArray?.isNotEmpty() == true) {
            changeIndex.run {
                moodResFlagArray!![this] = AwMoodRes.fromDbValue(moodResFlagArray!![this] + 1).dbValue
            }
        }
    }

    /**
     * With layoutStyle 1, sizeStyle 1 gives the 2x2 mood view type and any other sizeStyle gives
     * the 4x2 one. Any other layoutStyle throws RuntimeException when the adapter asks for the
     * type.
     */
    override val itemType: Int get() = when (sizeStyle) {
        1 -> when (layoutStyle) {
            1 -> WidgetStyleType.STYLE_2X2_MOOD_01.viewType
            else -> throw RuntimeException("itemType,un support layoutStyle=$layoutStyle")
        }
        else -> when (layoutStyle) {
            1 -> WidgetStyleType.STYLE_4X2_MOOD_01.viewType
            else -> throw RuntimeException("itemType,un support layoutStyle=$layoutStyle")
        }
    }

    /**
     * The clone gets its own moodResFlagArray list, so changeMoodRes on one does not change
     * the other.
     */
    fun cloneSelf(): AwTemplateConfByMood = copy(moodResFlagArray = moodResFlagArray?.toMutableList())

    /**
     * Gives one NONE slot for sizeStyle 1 and five NONE slots for any other size.
     */
    fun defaultMoodResFlagArray(): MutableList<Int> = when (sizeStyle) {
        1 -> mutableListOf(AwMoodRes.NONE.dbValue)
        else -> mutableListOf(
            AwMoodRes.NONE.dbValue,
            AwMoodRes.NONE.dbValue,
            AwMoodRes.NONE.dbValue,
            AwMoodRes.NONE.dbValue,
            AwMoodRes.NONE.dbValue
        )
    }

    val imageTempSavePath: String? get() {
        val cacheDir: File = AppConstants.getCacheDirPath() ?: return null

        // The name has no per-template part, so all templates with the same size and layout share
        // one cache file. For layoutStyle 3 the name ends in "_3".
        val fileName = "${AW_WIDGET_TYPE.name}_${AwWidgetSize.fromDbValue(sizeStyle).name}_$layoutStyle"
        return File(cacheDir, fileName).absolutePath
    }

    /**
     * 获取小组件拼接所用的大小
     */
    fun getImageWidthHeightSize(): Pair<Int, Int> = when (AwWidgetSize.fromDbValue(sizeStyle)) {
        // Sizes are in dp, converted by dpInt: 114x86 for layout 1 and 171x136 for layout 3. The
        // SMALL size and any other layout give 0 to 0.
        AwWidgetSize.SMALL -> 0 to 0
        else -> when (layoutStyle) {
            1 -> 114.0f.dpInt to 86f.dpInt
            3 -> 171.0f.dpInt to 136f.dpInt
            else -> 0 to 0
        }
    }

    /**********************************************************************************************
     *                                        上传模板
     *********************************************************************************************/
    /**
     * 用于上传的模板实体
     */
    fun toUploadTemplate(): UploadTemplateModel = UploadTemplateModel(
        title = "X面板_${AwWidgetSize.fromDbValue(sizeStyle).name}_${layoutStyle}",
        imageUrl = this.bgImgUrl ?: "",
        color = DeviceInfo.toHexColor(this.textColor)
    ).also {
        it.effectImgUrl = this.preImageUrl ?: ""
        it.bgTransparent = this.bgIsTrans
        it.templateType = this.sizeStyle
        it.widgetType = AW_WIDGET_TYPE.dbValue
        it.layoutType = this.layoutStyle
        // A null preImageUrl or moodIntro is sent as an empty string, while the mood list is
        // passed on as it is, even when null.
        it.moodIntro = this.moodIntro ?: ""
        it.moodResFlagArray = this.moodResFlagArray
        it.awPicItemId = this.awPicItemId
    }

    /**
     * Copies only the size, widget type and layout. Colours, images and moods are left out.
     */
    fun toAwWidgetConfigBySimple(): AwWidgetConfig = AwWidgetConfig(
        sizeStyle = this@AwTemplateConfByMood.sizeStyle,
        widgetType = AW_WIDGET_TYPE.dbValue,
        layoutStyle = this@AwTemplateConfByMood.layoutStyle
    )

    companion object {
        // A fixed id keeps instances written by serialization readable as long as the fields stay
        // compatible.
        private const val serialVersionUID = 1L

        private val AW_WIDGET_TYPE = AwWidgetType.MOOD
    }
}
