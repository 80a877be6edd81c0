/*
 * List-item margin that reserves a fixed 80-pixel indent. On the span's first line it draws either
 * "n." or, when no number has been set, a bullet. The number can be supplied at construction or
 * changed later with setNumber.
 */
package com.umeng.analytics.util.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;

public class NumberedSpan implements BulletMarginSpan {

    public static final int INDENT_WIDTH = 30;
    protected static final int BULLET_INDENT = 30;

    /**
     * -1 marks an unnumbered item; the no-argument constructor leaves it so.
     */
    private int number = -1;

    public NumberedSpan() {
    }

    public NumberedSpan(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 80;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
                                  int bottom, CharSequence text, int start, int end, boolean first,
                                  Layout layout) {
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);
            // A number is drawn offset by BULLET_INDENT, e.g. 3 draws "3." at x+dir+30, while the
            // fallback bullet is drawn at x+dir with no offset.
            if (number != -1)
                c.drawText(number + ".", x + dir + BULLET_INDENT, baseline, p);
            else
                c.drawText("•", x + dir, baseline, p);
            p.setStyle(style);
        }
    }

}
