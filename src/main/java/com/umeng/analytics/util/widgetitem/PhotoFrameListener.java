/*
 * Single-method callback that passes a chosen WidgetPhotoFrameItem, annotated non-null, to its
 * implementer.
 */
package com.umeng.analytics.util.widgetitem;

import cn.yq.days.model.aw.WidgetPhotoFrameItem;

import org.jetbrains.annotations.NotNull;

public interface PhotoFrameListener {
    /**
     * 选择相框时调用
     * @param item 相框
     */
    void onPhotoFrameChoice(@NotNull WidgetPhotoFrameItem item);
}
