/*
 * Single-method callback delivering changed text content as a non-null String.
 */
package com.umeng.analytics.util.widgetitem;

import org.jetbrains.annotations.NotNull;

public interface TxtContentListener {
    /**
     * 内容改变时调用
     * @param txtContent 内容
     */
    void onTxtContentChange(@NotNull String txtContent);
}
