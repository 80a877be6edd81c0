package cn.yq.days.widget

import cn.yq.days.model.WidgetBgAndStickerTagItem

/**
 * Adds a sticker for the given item to the config info and the sticker layout.
 */
internal suspend fun AwEventWidgetEditView.applyStickerItemChange(stickerItem: WidgetBgAndStickerTagItem) {
    // Items without showUrl add nothing.
    val stickerUrl = stickerItem.showUrl ?: return
    val wsItem = makeWidgetStickerItemByUrl(stickerUrl)
    // insert to config info first.
    addWidgetStickerItemToConfigInfo(wsItem)
    // insert to map.
    val newSticker = makeDrawableSticker(stickerUrl)
    // If no sticker can be built, the item stays in the config but is neither mapped nor shown.
    if (newSticker != null) {
        drawableStickerMap[newSticker] = wsItem
        // insert to layout.
        mBinding.stickerLayout.addSticker(newSticker)
    }
}
