/*
 * Data row holding an optional list of background-and-sticker tag items for the editor.
 */
package com.umeng.analytics.util.editor

import cn.yq.days.model.WidgetBgAndStickerTagItem

data class StickerItem(
    var stickerList:List<WidgetBgAndStickerTagItem>? = null
) {
    override fun toString() = "AwStickerItem(stickerList=$stickerList)"
}
