/*
 * Contract for computing the pixel bounds of an ImageDrawable.
 */
package com.umeng.analytics.util.sizing;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public abstract class SizeCalculator {
    @NonNull
    public abstract Rect measure(@NonNull ImageDrawable model);
}
