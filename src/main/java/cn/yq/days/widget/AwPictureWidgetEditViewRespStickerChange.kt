/*
 * Handles a picked sticker tag by building a WidgetStickerItem from its showUrl, adding it to the
 * config, then mapping a new drawable to it and showing it.
 */
package cn.yq.days.widget

import cn.yq.days.model.WidgetBgAndStickerTagItem

internal suspend fun AwPictureWidgetEditView.respStickerChange(stickerItem: WidgetBgAndStickerTagItem){
    val stickerUrl = stickerItem.showUrl?: return
    val stickerDetailItem  = makeWidgetStickerItemByUrl(stickerUrl)
    addWidgetStickerItemToConfigInfo(stickerDetailItem)
    val drawableSticker = makeDrawableSticker(stickerUrl)?: return
    drawableStickerMap[drawableSticker] = stickerDetailItem
    mBinding.stickerLayout.addSticker(drawableSticker)
}
