/*
 * Writes a cutout mode into the given params; the window applies it only once they are passed to
 * Window.setAttributes.
 */
package com.umeng.analytics.util.notch;

import android.view.WindowManager;

public final class LayoutParamsUtils {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
