/*
 * Replaces its text range with a horizontal rule and serializes as an hr tag. The rule spans width
 * pixels, which defaults to Dimens.SCREEN_WIDTH.
 */
package com.umeng.analytics.util.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.util.display.Dimens;

public class HrSpan extends ReplacementSpan implements HtmlSpan {
    private static final float strokeWidth = 1;
    private int width = Dimens.SCREEN_WIDTH;
    @Override
    public String toHtml() {
        return "<hr />";
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setStrokeWidth(strokeWidth);
        // Midpoint of the line box, e.g. top 10 and bottom 50 give 30.
        int lineY = top + (bottom - top) / 2;
        // width*0.0f evaluates to 0, so the rule starts exactly at x.
        float startX = (int) (width * 0.0f / 2.0f) + x;

        float stopX = x + (int) (width * 1.0f);
        canvas.drawLine(startX, lineY, stopX, lineY, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Reports the full width and leaves fm untouched, so the font sets the line height.
        return (int) (width * 1.0f);
    }
}
