package com.umeng.analytics.util.render;

import android.text.Spanned;

/**
 * Checks where a span starts or ends within a text.
 */
public abstract class SpanUtils2 {

    private SpanUtils2() {
    }

    /**
     * Returns whether the text is {@link Spanned} and the span starts at the given position.
     */
    public static boolean isSpanStartAt(int pos, CharSequence text, Object span) {
        // Text that is not Spanned always gives false; an unattached span returns -1, so it
        // matches only a pos of -1.
        return text instanceof Spanned && ((Spanned) text).getSpanStart(span) == pos;
    }

    /**
     * Returns whether the text is {@link Spanned} and the span ends at the given position.
     */
    public static boolean isSpanEndAt(int pos, CharSequence text, Object span) {
        // Same rule for the end: non-Spanned text is false and an unattached span reports -1.
        return text instanceof Spanned && ((Spanned) text).getSpanEnd(span) == pos;
    }

}
