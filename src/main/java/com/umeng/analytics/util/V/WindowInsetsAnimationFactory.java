/*
 * Builds a WindowInsetsAnimation by forwarding the insets type mask, interpolator and duration in
 * milliseconds unchanged to the platform constructor, returning the new instance.
 */
package com.umeng.analytics.util.V;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class WindowInsetsAnimationFactory {
    public static WindowInsetsAnimation create(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
