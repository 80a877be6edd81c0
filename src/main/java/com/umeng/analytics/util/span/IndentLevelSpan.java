/*
 * Leading-margin span whose indent grows in steps of DEFAULT_INDENT dp converted to pixels. Each
 * level mutator recomputes margin as indentPx × level, and getLeadingMargin returns that cached
 * value.
 */
package com.umeng.analytics.util.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import com.umeng.analytics.util.display.DensityUtil;

public class IndentLevelSpan implements LeadingMarginSpan {

    private static final int DEFAULT_INDENT = 30;

    /**
     * The initial 30 is overwritten by the constructor with the dp-to-pixel result.
     */
    private int indentPx = DEFAULT_INDENT;
    private int level = 0;
    /**
     * Kept in sync by every level setter; with indentPx 60, level 2 gives 120.
     */
    private int margin = 0;

    public IndentLevelSpan(Context ctx) {
        this.indentPx = DensityUtil.dp2px(ctx, DEFAULT_INDENT);
    }

    /**
     * Decrement indent level, at minimum will return to level 0.
     */
    public int decrementLevel() {
        --level;
        // Clamps at zero, so repeated decrements never produce a negative margin.
        if (level < 0) level = 0;
        margin = indentPx * level;
        return level;
    }

    /**
     * Get current indent level.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Increment indent level.
     */
    public int incrementLevel() {
        ++level;
        margin = indentPx * level;
        return level;
    }

    /**
     * Set indent level to specified value.
     */
    public void setLevel(int level) {
        // No clamping here: a negative level yields a negative margin.
        this.level = level;
        margin = indentPx * level;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Draws a zero-width space at the indented position.
        c.drawText("\u200b", x  + dir + margin, baseline, p);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return margin;
    }
}
