/*
 * Static factory that passes lower and upper Insets unchanged to the WindowInsetsAnimation.Bounds
 * constructor and returns the resulting range object.
 */
package com.umeng.analytics.util.V;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationBoundsFactory {
    public static WindowInsetsAnimation.Bounds create(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
