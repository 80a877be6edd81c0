/*
 * Adds a sticker to the widget preview from a chosen tag item. A config entry is built from the
 * item's show URL and stored. Then, if a drawable can be made, it is mapped to that entry and
 * shown in the sticker layout. The listener is told last.
 */
package cn.yq.days.widget

import cn.yq.days.model.WidgetBgAndStickerTagItem

/**
 * description: 根据选中的贴纸添加新的贴纸
 */
suspend fun applyRespStickerChange(
    stickerItem: WidgetBgAndStickerTagItem,
    preview: WidgetPreview,
) {
    val stickerUrl = stickerItem.showUrl
    if (stickerUrl == null) {
        return //无效
    }
    val newItem = preview.makeWidgetStickerItemByUrl(stickerUrl)
    //更新配置
    preview.addWidgetStickerItemToConfigInfo(newItem)

    //生成可处理对象
    val newDrw = preview.makeDrawableSticker(stickerUrl)
    // With no drawable, the config entry stays added but nothing shows on screen.
    if (newDrw != null) {
        preview.drawableStickerMap.put(newDrw, newItem)

        //添加到 stickerLayout 中
        preview.mBinding.stickerLayout.addSticker(newDrw)
    }

    preview.mOnWidgetPreviewEventListener?.onPreviewAttributeChange("respStickerChange")
}
