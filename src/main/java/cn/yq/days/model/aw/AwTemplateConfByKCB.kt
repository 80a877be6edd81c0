/*
 * Holds the settings of one KCB widget template and converts them for list display, widget setup,
 * upload and a cache file path. itemType maps the sizeStyle and layoutStyle pair to a view type
 * for a multi-item list. toAwWidgetConfigBySimple and toUploadTemplate pass on the same size and
 * layout values, tagged with the KCB widget type.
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

data class AwTemplateConfByKCB(

    /**
     * 模版效果图地址
     */
    var preImageUrl:String?=null,

    var textColor:Int = 0,

    var bgIsTrans:Boolean = false,

    /**
     * 模版背景底图地址
     */
    var bgImgUrl:String? = null,

    /**
     * 内置模版大小分类，对应 AwWidgetSize.dbValue
     */
    var sizeStyle: Int= 1,

    /**
     * 卡片/模版/皮肤样式
     */
    var layoutStyle:Int = 1,

    var awPicItemId:Int = 0,
    /**
     * 接口上传的任务id.
     */
    var ugcRawSourceId:String?=null,

    var tempPreviewFlag:Boolean=false,

    var referCourseTableRrId:Long=0

) :Serializable,MultiItemEntity{

    fun checkKcbIdIsValid():Boolean{
        // Any id of zero or below, including the default 0, counts as unset.
        return referCourseTableRrId>0
    }

    fun cloneSelf():AwTemplateConfByKCB{
        // Copies fields by position, so any new constructor field must be added here or the copy
        // falls back to its default.
        return AwTemplateConfByKCB(preImageUrl,textColor,bgIsTrans,bgImgUrl,sizeStyle,layoutStyle,awPicItemId,ugcRawSourceId,tempPreviewFlag,referCourseTableRrId)
    }

    /**
     * Only MIDDLE size with layoutStyle 1 or 2 has a view type; MIDDLE with layoutStyle 3 throws
     * "un support layoutStyle=3", and any other size throws too.
     */
    override val itemType: Int get() {
        return when(sizeStyle){
            AwWidgetSize.MIDDLE.dbValue->{
                when(layoutStyle){
                    1->{ WidgetStyleType.STYLE_4X2_K_01.viewType }
                    2->{ WidgetStyleType.STYLE_4X2_K_02.viewType }
                    else->{
                        throw RuntimeException("itemType,un support layoutStyle=$layoutStyle")
                    }
                }
            }
            else->{
                throw RuntimeException("itemType,un support sizeStyle=$sizeStyle")
            }
        }
    }

    fun getKcbReferTableId():Long{
        return referCourseTableRrId
    }

    fun toAwWidgetConfigBySimple():AwWidgetConfig{
        return AwWidgetConfig(
            sizeStyle = sizeStyle,
            widgetType = AwWidgetType.KCB.dbValue,
            layoutStyle = layoutStyle
        )
    }

    fun toUploadTemplate(): UploadTemplateModel {
        val hexTextColor = DeviceInfo.toHexColor(textColor)
        val funcTag = "课程表"
        val widgetName = AwWidgetSize.fromDbValue(sizeStyle).name
        // With size MIDDLE and layout 2, the title is "课程表_MIDDLE_2_" followed by today's date as
        // yyyy-MM-dd.
        val templateTitle = "${funcTag}_${widgetName}_${layoutStyle}_${DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")}"
        val uploadTemplateModel = UploadTemplateModel(templateTitle, bgImgUrl ?: "", color = hexTextColor)
        uploadTemplateModel.apply {
            effectImgUrl = preImageUrl ?: ""
            bgTransparent = bgIsTrans
            //背景颜色为透明
            templateType = sizeStyle
            widgetType = AwWidgetType.KCB.dbValue
            layoutType = layoutStyle
            // The qualified this reads this template's field; a bare name inside apply would read
            // the upload model's own awPicItemId.
            awPicItemId = this@AwTemplateConfByKCB.awPicItemId
        }
        return uploadTemplateModel
    }


    val imageTempSavePath: String? get() {

        // Returns null when no cache directory is available.
        val baseTemplDir = AppConstants.getCacheDirPath()?:return null

        // The path depends only on size and layout, so templates sharing both map to one file,
        // such as KCB_MIDDLE_1.
        return File(baseTemplDir,"KCB_${AwWidgetSize.fromDbValue(sizeStyle).name}_${layoutStyle}").absolutePath
    }

    companion object{
        private const val serialVersionUID =1L

    }

}
