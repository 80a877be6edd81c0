package com.umeng.analytics.util.widgetbg

import cn.yq.days.model.WidgetBgAndStickerBgItem

/**
 * 临时暂存桌面小组件的背景
 * */
data class TempBgSelect(
    val localImageUrl: String = "",
    val widgetBgItem: WidgetBgAndStickerBgItem? = null,
    val imgItemId: Int = 0
)
