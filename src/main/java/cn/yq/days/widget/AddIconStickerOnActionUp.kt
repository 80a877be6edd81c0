/*
 * Copies the icon sticker currently selected in a StickerView. Text stickers and stickers with no
 * mapped URL are skipped; otherwise a WidgetStickerItem for the same URL goes into attrInfo's
 * sticker list, and a new drawable sticker mapped to that item is added to stickerLayout.
 */
package cn.yq.days.widget

import android.graphics.Matrix
import cn.yq.days.model.WidgetStickerItem
import cn.yq.days.widget.sticker.StickerView
import cn.yq.days.widget.sticker.TextSticker

internal suspend fun AwEventWidgetEditView.addIconStickerOnActionUp(stickerView: StickerView?) {
    if (stickerView == null) {
        return
    }
    val curEditingIconSticker = stickerView.currentSticker
    if (curEditingIconSticker == null || curEditingIconSticker is TextSticker) {
        return
    }
    val stickUrl = drawableStickerMap[curEditingIconSticker]?.stickerUrl ?: return
    // create item.
    val stickerList = attrInfo!!.stickerList as? MutableList<WidgetStickerItem>
    val values = FloatArray(9)
    // An untouched Matrix is the identity, so the new item gets translation 0, scale 1 and skew 0.
    Matrix().getValues(values)
    val wsItem = WidgetStickerItem(
        stickUrl,
        false,
        0f,
        values[Matrix.MTRANS_X],
        values[Matrix.MTRANS_Y],
        values[Matrix.MSCALE_X],
        values[Matrix.MSCALE_Y],
        values[Matrix.MSKEW_X],
        values[Matrix.MSKEW_Y]
    )
    stickerList?.add(wsItem)
    val newSticker = makeDrawableSticker(stickUrl)
    if (newSticker != null) {
        drawableStickerMap[newSticker] = wsItem
        mBinding.stickerLayout.addSticker(newSticker)
    }
}
