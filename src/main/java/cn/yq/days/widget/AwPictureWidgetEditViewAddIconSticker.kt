/*
 * Copies the currently selected image sticker on the sticker layout. It looks up the sticker's
 * WidgetStickerItem by drawable in drawableStickerMap, appends a new item with default placement
 * to attrInfo's stickerList, then maps a new drawable for the same URL to it and shows it.
 */
package cn.yq.days.widget

import android.graphics.Matrix

import cn.yq.days.model.WidgetStickerItem
import cn.yq.days.widget.sticker.StickerView
import cn.yq.days.widget.sticker.TextSticker

/**
 * 点击了图标
 */
internal suspend fun AwPictureWidgetEditView.addIconSticker(stickerView: StickerView?){
    val sticker = stickerView?.currentSticker?: return
    if (sticker is TextSticker) return
    val stickerItem = drawableStickerMap[sticker] as WidgetStickerItem?
    val stickerUrl = stickerItem?.stickerUrl ?: return
    val stickerList = attrInfo!!.stickerList as? MutableList<WidgetStickerItem>
    val getMatrix = FloatArray(9)
    // A new Matrix is the identity, so the copy starts untransformed: translation 0, scale 1, no
    // skew.
    Matrix().getValues(getMatrix)
    val icon = WidgetStickerItem(stickerUrl, false, 0f, getMatrix[2], getMatrix[5], getMatrix[0], getMatrix[4], getMatrix[1], getMatrix[3])
    stickerList?.add(icon)
    val drawableSticker = makeDrawableSticker(stickerUrl)?: return
    drawableStickerMap[drawableSticker] = icon
    mBinding.stickerLayout.addSticker(drawableSticker)
}
