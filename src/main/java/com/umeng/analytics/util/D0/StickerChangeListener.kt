package com.umeng.analytics.util.D0

import cn.yq.days.model.WidgetBgAndStickerTagItem

/**
 * The sticker row of a widget editor reports the sticker the user tapped here.
 */
interface StickerChangeListener {

    fun onStickerChanged(stickerItem: WidgetBgAndStickerTagItem)
}
