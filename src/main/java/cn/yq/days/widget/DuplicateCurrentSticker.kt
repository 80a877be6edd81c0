/*
 * Duplicates the selected image sticker of a StickerView; text stickers and stickers not in the
 * preview's drawable map are skipped. The copy reuses the source's URL but gets a new config
 * entry, appended to the config's sticker list. A drawable built from that URL is then mapped to
 * the entry and added to the layout.
 */
package cn.yq.days.widget

import android.graphics.Matrix

import cn.yq.days.model.WidgetStickerItem
import cn.yq.days.widget.sticker.StickerView
import cn.yq.days.widget.sticker.TextSticker

/**
 * description: 复制当前贴纸
 */
suspend fun duplicateCurrentSticker(view: StickerView?, preview: WidgetPreview) {
    if (view == null) {
        return
    }
    val currentSticker = view.currentSticker
    if (currentSticker != null) {
        if (currentSticker is TextSticker) {
            //是文本，忽略

        } else {
            val oldItem = preview.drawableStickerMap.get(currentSticker)
            if (oldItem != null) {
                val stickerUrl = oldItem.stickerUrl
                if (stickerUrl == null) {
                    return //无效
                }

                // Throws NullPointerException if the preview has no config info yet.
                val init = preview.widgetConfigInfo!!
                val stickerList = init.stickerList
                // If the list is not a MutableList, the cast yields null and the entry is not
                // stored, though its drawable is still shown.
                val mutableStickerList = stickerList as? MutableList<WidgetStickerItem>

                // A new Matrix is the identity, so the copy gets translation 0, scale 1 and skew
                // 0, not the source sticker's position.
                val values = FloatArray(9)
                Matrix().getValues(values)
                val newItem = WidgetStickerItem(
                    stickerUrl,
                    false,
                    0f,
                    values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y],
                    values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y],
                    values[Matrix.MSKEW_X], values[Matrix.MSKEW_Y]
                )
                mutableStickerList?.add(newItem)

                val newDrw = preview.makeDrawableSticker(stickerUrl)
                if (newDrw != null) {
                    preview.drawableStickerMap.put(newDrw, newItem)
                    preview.mBinding.stickerLayout.addSticker(newDrw)
                }

            } else {
                //操作异常，忽略
            }
        }

    }
}
