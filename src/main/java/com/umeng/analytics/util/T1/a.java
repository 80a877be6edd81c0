package com.umeng.analytics.util.T1;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Listener of the lucky wheel (com.cretin.view.WheelSurfView) under the app's shrunk name: a when the wheel stops
 * on a slice (0-based index and its text), b when the start button is tapped, c on each frame of the spin.
 */
public interface a {
    void a(int index, String text);

    void b(ImageView start);

    void c(ValueAnimator animator);
}
