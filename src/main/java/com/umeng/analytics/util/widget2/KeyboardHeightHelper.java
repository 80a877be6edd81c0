/*
 * Reports the soft keyboard's height to a KeyboardHeightListener by comparing the decor view's
 * height with its visible frame after each global layout. addKeyboardListener registers the
 * listener and returns it, and that same object must be passed to removeKeyboardListener to
 * unregister it. The status bar height is cached in a static field the first time a listener is
 * added.
 */
package com.umeng.analytics.util.widget2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.kj.core.util.StatusBarUtil;

/**
 * @description 判断虚拟键盘是否已显示
 */

public class KeyboardHeightHelper {

    /**
     * Read once from StatusBarUtil and then shared by all listeners.
     */
    private static int statusBarHeight;

    private KeyboardHeightHelper() {

    }

    static int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * 判断虚拟键盘是否已显示
     */
    public static ViewTreeObserver.OnGlobalLayoutListener addKeyboardListener(
            Activity activity, KeyboardHeightListener heightListener) {
        final View decorView = activity.getWindow().getDecorView();
        // 0 means not yet read, so the lookup runs only on the first call.
        if (statusBarHeight == 0) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        }
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        //当软件盘弹出时,会使原布局从新计算 后通知回调
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //根视图高度与可视区域高度之差
                int visibleHeight =
                        decorView.getRootView().getHeight() - (rect.bottom - rect.top);

                //差值大于100认为键盘已弹出
                if (visibleHeight > 100) {
                    // The status bar height is subtracted from the hidden part to give the
                    // reported keyboard height.
                    int realKeyboardHeight = visibleHeight - KeyboardHeightHelper.getStatusBarHeight();
                    // The callback runs on every global layout, so it can be called many times
                    // with the same values.
                    heightListener.onKeyboardHeightChanged(realKeyboardHeight, true);
                } else {
                    heightListener.onKeyboardHeightChanged(0, false);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // The returned object is the handle the caller needs to remove the listener later.
        return listener;
    }

    public static void removeKeyboardListener(Activity activity,
                                              ViewTreeObserver.OnGlobalLayoutListener l) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(l);
    }

    /**
     * 监听键盘高度变化
     */
    public interface KeyboardHeightListener {
        /**
         * 键盘高度变化监听
         *
         * @param keyboardHeight 键盘高度
         * @param shown          键盘是否显示
         */
        void onKeyboardHeightChanged(int keyboardHeight, boolean shown);
    }
}
