/*
 * Holds the editable state of a shortcut widget template: preview and background image URLs, a
 * transparency flag, six app item slots, size and layout style, and editor-only values such as the
 * selected view id. mergeItemToLst builds the layout's item list (four slots, or six for layout
 * 2), and toUploadTemplate puts that list into the upload form. buildToNewItemLst and fillItem1to6
 * move all six slots out to a list and back in. itemType maps sizeStyle and layoutStyle to a
 * widget view type for the multi-item adapter. cloneSelf rebuilds the config and passes each
 * non-null item through its own cloneSelf.
 */
package cn.yq.days.model.aw

import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.UploadTemplateModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.s0.AwShortcutLayouts
import java.io.File
import java.io.Serializable

data class AwTemplateConfByShortcut(
    // step1：自定义快捷方式的 预览图片地址
    var preImageUrl: String?=null,

    // 是否透明背景
    var bgIsTrans: Boolean=true,

    // step1：自定义快捷方式 背景图url
    var bgImgUrl: String?=null,


    // step2：ItemLayout - [0-3 or 0-5]的 item信息
    var appItem0: AwShortcutItem? = AwShortcutItem.createEmpty(),
    var appItem1: AwShortcutItem? = AwShortcutItem.createEmpty(),
    var appItem2: AwShortcutItem? = AwShortcutItem.createEmpty(),
    var appItem3: AwShortcutItem? = AwShortcutItem.createEmpty(),
    var appItem4: AwShortcutItem? = AwShortcutItem.createEmpty(),
    var appItem5: AwShortcutItem? = AwShortcutItem.createEmpty(),

    // 尺寸样式
    var sizeStyle: Int = 1,

    // 布局样式 [1=布局1, 2=布局2, 3=布局3]
    var layoutStyle: Int = 1,

    // 操作panel选中的WidgetView id
    var tempSelectedViewId: Int = 0,

    // 快捷方式 自选大图时 被选中项目的id
    var awPicItemId: Int = 0,

    // 自制上传的UGC作品 原始来源id
    var ugcRawSourceId: String?=null,

    // 临时预览标记
    var tempPreviewFlag: Boolean = false,
):MultiItemEntity, Serializable{

    /**
     * 按布局样式合并 item 列表（布局2 含6个，其余4个）
     * @return AwShortcutItem列表
     */
    private fun mergeItemToLst():List<AwShortcutItem?>{
        val tmpLst = mutableListOf<AwShortcutItem?>()
        tmpLst.add(appItem0)
        tmpLst.add(appItem1)
        tmpLst.add(appItem2)
        tmpLst.add(appItem3)

        // Only layout 2 adds slots 4 and 5. In layouts 1 and 3 those fields keep their values but
        // are left out of the merged list and so out of the upload.
        if (layoutStyle == 2) {
            tmpLst.add(appItem4)
            tmpLst.add(appItem5)
        }
        return tmpLst
    }

    /**
     * 生成包含全部 item 的新列表
     * @return item列表(6个元素)
     */
    fun buildToNewItemLst():List<AwShortcutItem?>{
        val tmpLst = mutableListOf<AwShortcutItem?>()
        tmpLst.add(appItem0)
        tmpLst.add(appItem1)
        tmpLst.add(appItem2)
        tmpLst.add(appItem3)
        tmpLst.add(appItem4)
        tmpLst.add(appItem5)
        return tmpLst
    }

    /**
     * 克隆
     */
    fun cloneSelf(): AwTemplateConfByShortcut = AwTemplateConfByShortcut(
        preImageUrl = preImageUrl, bgIsTrans = bgIsTrans,
        bgImgUrl = bgImgUrl,
        appItem0 = appItem0?.cloneSelf(), appItem1 = appItem1?.cloneSelf(),
        appItem2 = appItem2?.cloneSelf(), appItem3 = appItem3?.cloneSelf(),
        appItem4 = appItem4?.cloneSelf(), appItem5 = appItem5?.cloneSelf(),
        sizeStyle = sizeStyle, layoutStyle = layoutStyle,
        tempSelectedViewId = tempSelectedViewId,
        awPicItemId = awPicItemId, ugcRawSourceId = ugcRawSourceId,
        tempPreviewFlag = tempPreviewFlag
    )


    /**
     * 填充数据1-6
     */
    fun fillItem1to6(lst: List<AwShortcutItem?>?){
        // A null or empty list returns at once and leaves every slot unchanged.
        if(lst.isNullOrEmpty()){
            return
        }
        val size = lst.size
        // The count is capped at six. A list of 8 fills slots 0 to 5 and the rest is ignored. A
        // list of 3 sets slots 0 to 2 and leaves slots 3 to 5 as they were. A null entry is
        // written as is and clears that slot.
        for(idx in 0 until size.coerceAtMost(6)){
            when(idx){
                0 -> this.appItem0 = lst[idx]
                1 -> this.appItem1 = lst[idx]
                2 -> this.appItem2 = lst[idx]
                3 -> this.appItem3 = lst[idx]
                4 -> this.appItem4 = lst[idx]
                5 -> this.appItem5 = lst[idx]
            }
        }
    }

    fun getAppItemByViewId(): AwShortcutItem? {
        // Resolves the slot for the view currently selected in the panel by passing this config
        // and tempSelectedViewId to AwShortcutLayouts.
        return AwShortcutLayouts.getOrCreateAppItem(this, tempSelectedViewId)
    }

    /**
     * 获取第一个 item 的 viewId
     */
    fun getFirstViewId(): Int {
        return AwShortcutLayouts.getFirstViewId2(this)
    }

    /**
     * 编辑中模板图片的 临时保存地址
     */
    val imageTempSavePath: String? get() {
        // Yields null when no cache directory is available, so callers must handle a null path.
        val cacheDir = AppConstants.getCacheDirPath() ?: return null
        // The key depends only on size and layout. For layoutStyle 2 it is "SHORTCUT_" plus the
        // size name plus "_2". Every config with the same size and layout therefore shares one
        // temp file.
        val key = "SHORTCUT_" + AwWidgetSize.fromDbValue(sizeStyle).name + "_" + layoutStyle + ""
        return File(cacheDir, key).absolutePath
    }

    override val itemType: Int
        get() {
            // Only sizeStyle 1 selects the 2x2 styles, and any other size value falls through to
            // 4x2. For example, sizeStyle 2 with layoutStyle 3 gives STYLE_4X2_S_03. A layout
            // outside 1 to 3 throws in either branch.
            return if(sizeStyle == 1){
                when(layoutStyle){
                    2 -> WidgetStyleType.STYLE_2X2_S_02.viewType
                    3 -> WidgetStyleType.STYLE_2X2_S_03.viewType
                    1 -> WidgetStyleType.STYLE_2X2_S_01.viewType
                    else -> throw RuntimeException("un support 2x2_layoutStyle=$layoutStyle")
                }
            }else{
                when(layoutStyle){
                    2 -> WidgetStyleType.STYLE_4X2_S_02.viewType
                    3 -> WidgetStyleType.STYLE_4X2_S_03.viewType
                    1 -> WidgetStyleType.STYLE_4X2_S_01.viewType
                    else -> throw RuntimeException("un support 4x2_layoutStyle=$layoutStyle")
                }
            }
        }




    /**
     * 转换为 AwWidgetConfig（简单版）
     */
    fun toAwWidgetConfigBySimple(): AwWidgetConfig = AwWidgetConfig(
        sizeStyle = sizeStyle,
        widgetType = AwWidgetType.SHORTCUT.dbValue,
        layoutStyle = layoutStyle
    )

    /**
     * 转换为 UploadTemplateModel（上传表单）
     */
    fun toUploadTemplate(): UploadTemplateModel {
        // The title uses the same size name and layout number as the cache key, with a different
        // prefix.
        val templateName = "快捷方式_" + AwWidgetSize.fromDbValue(sizeStyle).name + "_" + layoutStyle
        val model = UploadTemplateModel(
            title = templateName,
            imageUrl = bgImgUrl ?: ""
        ).apply {
            effectImgUrl = preImageUrl ?: ""
            bgTransparent = bgIsTrans
            templateType = sizeStyle
            widgetType = AwWidgetType.SHORTCUT.dbValue
            layoutType = layoutStyle
            awPicItemId = this@AwTemplateConfByShortcut.awPicItemId
            // Null slots are dropped, so the list can hold fewer than four or six items, and later
            // items move forward to fill the gaps.
            shortCutItemLst = mergeItemToLst().filterNotNull().toMutableList()
        }
        return model
    }

    companion object {
        /**
         * Fixes the serialized form's version, so objects written with this id can still be read
         * after compatible changes to the class.
         */
        private const val serialVersionUID = 1L
    }
}
