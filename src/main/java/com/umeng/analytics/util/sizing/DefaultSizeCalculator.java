/*
 * Computes the pixel bounds of an inline image. measure passes the requested size, the drawable's
 * current bounds, the canvas width and the text size to resolveBounds. Without a requested size,
 * an image wider than the canvas is scaled down to the canvas width, keeping its aspect ratio.
 * With a requested size, each side is resolved as a percent of the canvas width, em of the text
 * size or plain pixels, and a missing or percent height follows the aspect ratio.
 */
package com.umeng.analytics.util.sizing;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultSizeCalculator extends SizeCalculator {
    protected final static String PERCENT = "%";
    protected final static String EM = "em";

    @NonNull
    @Override
    public Rect measure(@NonNull ImageDrawable model) {
        return resolveBounds(
                model.getImageSize(),
                model.getDrawable().getBounds(),
                model.getCanvasWidth(),
                model.getTextSize());
    }

    /**
     * 获取相对尺寸的像素数
     *
     * @param size     尺寸
     * @param maxSize  最大数
     * @param fontSize 文字大小
     */
    protected int toPixels(@NonNull ImageSize.Dimension size, int maxSize, float fontSize) {
        // An em value is multiplied by fontSize and any other unit is taken as is, then rounded:
        // 1.5 em at 16 gives 24.
        final float value;
        if (EM.equals(size.unit)) {
            value = size.value * fontSize;
        } else {
            value = size.value;
        }
        return (int) (value + .5f);
    }

    @NonNull
    protected Rect resolveBounds(@Nullable ImageSize size, @NonNull Rect originalBounds, int width, float textSize) {
        if (size == null) {
            int iw = originalBounds.width();
            if (iw > width) {
                // For example, a 1000x500 image on a 400-wide canvas gives ratio 2.5 and bounds
                // 400x200.
                final float ratio = iw / (float) width;
                int newW = width;
                int newH = (int) (originalBounds.height() / ratio + .5f);
                return new Rect(0, 0, newW, newH);
            } else
                return originalBounds;
        }
        ImageSize.Dimension w, h;
        w = size.width;
        h = size.height;
        final int iw = originalBounds.width();
        final int ih = originalBounds.height();
        final float ratio = iw / (float) ih;
        if (w != null) {
            final int newW;
            if (PERCENT.equals(w.unit)) {
                newW = (int) (width * (w.value / 100f) + .5f);
            } else {
                newW = toPixels(w, iw, textSize);
            }
            final int newH;
            // A percent height is not applied; the height follows the ratio instead. For example,
            // width 50% of 600 is 300, and a 200x100 image (ratio 2) gets height 150.
            if ((h == null) || PERCENT.equals(h.unit)) {
                newH = (int) (newW / ratio + .5f);
            } else {
                newH = toPixels(h, ih, textSize);
            }
            return new Rect(0, 0, newW, newH);
        } else if ((h != null) && !PERCENT.equals(h.unit)) {
            final int newH = toPixels(h, ih, textSize);
            final int newW = (int) (newH * ratio + .5f);
            return new Rect(0, 0, newW, newH);
        } else {
            return originalBounds;
        }
    }
}
