package com.umeng.analytics.util.T1;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Listener of the lucky wheel (com.cretin.view.WheelSurfView): rotateEnd when the
 * wheel stops on a slice (0-based index and its text), rotateBefore when the start button is tapped, rotating on each
 * frame of the spin.
 */
public interface RotateListener {
    void rotateEnd(int index, String text);

    void rotateBefore(ImageView start);

    void rotating(ValueAnimator animator);
}
