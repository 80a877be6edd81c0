/*
 * Callback invoked when an operation finishes, passing a possibly null string.
 */
package cn.yq.days.base;

import org.jetbrains.annotations.Nullable;

public interface ActionCallback {
    // 定义一个接口方法，当某个操作完成时会调用该方法
    void onComplete(@Nullable String originData);
}
