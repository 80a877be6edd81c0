/*
 * Holds a widget size and a mutable list of photo frame entries. A default instance starts at
 * SMALL with an empty list.
 */
package com.umeng.analytics.util.widgetitem

import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.WidgetPhotoFrameItem

/**
 * 小组件-照片姿态
 */
data class PhotoFrameItem(
    var awWidgetSize: AwWidgetSize = AwWidgetSize.SMALL,
    var frameList: MutableList<WidgetPhotoFrameItem> = mutableListOf()
){
    override fun toString(): String {
        return "AwPhotoFrameItem(awWidgetSize=$awWidgetSize, frameList=$frameList)"
    }
}
