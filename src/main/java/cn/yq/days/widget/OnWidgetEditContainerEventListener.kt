package cn.yq.days.widget

import cn.yq.days.model.WidgetBgAndStickerBgItem
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetTemplateItem

interface OnWidgetEditContainerEventListener {

    fun onBgAlphaChange(alpha: Int)

    fun onBgCancelChoiceColor(type: Int, colorHex: String?, isAdd: Boolean)

    fun onBgChoiceColor(colorHex: Int)

    fun onBgChoiceLocPic()

    fun onBgChoiceNetPic(widgetBgItem: WidgetBgAndStickerBgItem)

    fun onBgVagueChange(vague: Int)

    fun onStickerChange(item: WidgetBgAndStickerTagItem)

    fun onStickerRetry()

    fun onTemplateChoice(item: WidgetTemplateItem)

    fun onTxtAlignmentChange(alignment: Int)

    fun onTxtAlphaChange(alpha: Int)

    fun onTxtColorChange(color: Int)

    fun onTxtColorChoiceCancel(color: Int, alpha: Int)

    fun onTxtContentChange(content: String)

    fun onTxtPaddingChange(padding: Float)

    fun onTxtSizeScaleChange(scale: Float)

    fun onTxtTransXChange(transX: Float)

    fun onTxtTransYChange(transY: Float)
}
