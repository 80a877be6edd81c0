/*
 * Draws a filled bullet in a paragraph's leading margin and reserves a fixed 80-pixel indent on
 * every line. The bullet appears only on the line where this span starts, so wrapped lines are
 * indented but carry no bullet.
 */
package com.umeng.analytics.util.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;

public class BulletSpan implements BulletMarginSpan {

    public static final int INDENT_WIDTH = 30;
    protected static final int BULLET_INDENT = 30;

    @Override
    public int getLeadingMargin(boolean first) {
        return 80;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
                                  int bottom, CharSequence text, int start, int end, boolean first,
                                  Layout layout) {
        // Casting to Spanned requires the text to be Spanned, and comparing the span start with
        // the line start limits drawing to the first line.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);
            c.drawText("•", x + dir + BULLET_INDENT, baseline, p);
            // Restores the paint's original style so later text is not drawn with FILL.
            p.setStyle(style);
        }
    }

}
