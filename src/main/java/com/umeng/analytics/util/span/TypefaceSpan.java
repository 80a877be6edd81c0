package com.umeng.analytics.util.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {

    /**
     * Held per instance, so each span keeps the typeface passed to its constructor.
     */
    private final Typeface typeface;

    /**
     * Apply the given {@link Typeface} to the text.
     */
    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    private void applyTypeface(Paint paint) {
        // A null typeface leaves the paint's typeface unchanged.
        if(typeface != null){
            paint.setTypeface(typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    public int getFontSize() {
        return 13;
    }

    public int getBaselineShift() {
        return 0;
    }
}
