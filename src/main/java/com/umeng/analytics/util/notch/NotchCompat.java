package com.umeng.analytics.util.notch;

import android.view.Window;

/**
 * What every notch helper offers: whether the window has a notch, its size, and switching the
 * cutout mode on or off.
 */
public interface NotchCompat {

    boolean hasNotch();

    void setWindow(Window window);

    void setCutoutEnabled(boolean enabled);

    NotchSize getNotchSize();
}
