/*
 * Declares the callbacks that respond to editor events changing the preview's top view. These
 * cover template selection and saving, background, text, photo frame and sticker settings. Each
 * takes the new value from the editor and returns nothing, except the template change (an Int) and
 * the template save, which returns each sticker mapped to its config entry.
 */
package cn.yq.days.widget

import cn.yq.days.model.WidgetBgAndStickerBgItem
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetStickerItem
import cn.yq.days.model.WidgetTemplateItem
import cn.yq.days.model.aw.WidgetPhotoFrameItem
import cn.yq.days.widget.sticker.Sticker

import java.util.LinkedHashMap

/**
 * <br></br>
 *     desc   : 回应更新顶部视图属性事件的接口
 * <br></br>
 */
interface WidgetPreviewChangeResponse {
    fun respSaveClick()
    fun respTemplateChange(template: WidgetTemplateItem): Int

    /**
     * @return 各个贴纸与其配置项的映射
     */
    fun respTemplateSave(): LinkedHashMap<Sticker, WidgetStickerItem>
    fun respBgVagueChange(vagueRatio: Int)
    fun respBgColorChange(bgColor: Int)
    /**
     * Cancel callbacks get the colour plus the hex field's value, here a nullable String.
     */
    fun respBgColorChoiceCancel(bgColor: Int, etBgColorHex: String?)
    fun respBgLayerAlphaChange(bgAlpha: Int)
    fun respLocalPicChange(localPicPath: String)
    fun respBgItemClick(bgItem: WidgetBgAndStickerBgItem)
    fun respTxtColorChange(txtColor: Int)
    fun respTxtColorChoiceCancel(txtColor: Int, etBgColorHex: Int)
    fun respTxtColorAlphaChange(alpha: Int)
    fun respTxtContentChange(txtContent: String)
    fun respTxtSizeChange(txtSize: Float)
    fun respTxtTransXChange(value: Float)
    fun respTxtTransYChange(value: Float)
    fun respTxtPaddingChange(value: Float)
    fun respTxtAlignmentChange(position: Int)
    /**
     * Has a default empty body, so implementers need not override it.
     */
    fun respPhotoFrameChange(photoFrame: WidgetPhotoFrameItem) {
        //默认不处理
    }

    fun respStickerChange(stickerItem: WidgetBgAndStickerTagItem)
}
