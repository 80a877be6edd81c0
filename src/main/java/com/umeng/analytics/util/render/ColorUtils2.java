package com.umeng.analytics.util.render;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

/**
 * Helper methods for manipulating color integer values.
 */
public abstract class ColorUtils2 {

    private ColorUtils2() {
    }

    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Keeps the RGB bytes and overwrites the alpha byte, e.g. 0x80FF0000 with alpha 255 gives
        // 0xFFFF0000.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 0.0 will return {@code color1}, 0.5 will give an even blend,
     *              1.0 will return {@code color2}.
     */
    @ColorInt
    public static int blend(@ColorInt int color1, @ColorInt int color2, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        final float inverseRatio = 1f - ratio;
        final float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        final float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        final float b = (inverseRatio * Color.blue(color1)) + (ratio * Color.blue(color2));
        // The casts truncate, so blending 0 and 255 at 0.5 gives 127, not 128; the result is
        // always fully opaque.
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
