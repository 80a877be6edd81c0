/*
 * Inline span that renders a drawable resource as a square of size pixels, centred vertically on
 * the text line. It reports that width to the layout and serializes itself as an emoji tag that
 * carries the resource id. draw relies on getDrawable, which loads the resource on first use and
 * reuses it afterwards.
 */
package com.umeng.analytics.util.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

public class EmojiSpan extends DynamicDrawableSpan implements HtmlSpan {

    public EmojiSpan(Context context, int resourceId, int size) {
        this.context = context;
        this.resId = resourceId;
        this.size = size;
    }

    @Override
    public String toHtml() {
        return "<emoji src=\"" + resId + "\" />";
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetrics fm = paint.getFontMetrics();

        // Baseline plus descent, minus half the font height, gives the text's centre; subtracting
        // size/2 gives the drawable's top. For y=100, ascent=-28, descent=8 and size=40, the
        // result is 100+8-18-20=70, so the image spans 70 to 110 and is centred at 90.
        float transY = y + fm.descent -
                (fm.descent - fm.ascent) / 2 -
                size / 2;

        // Saving and restoring keeps the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            drawable = context.getResources().getDrawable(resId);
            // The bounds fix the drawable to a size×size square at the origin, which is why draw
            // only translates.
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fmi) {
        // Copying the font's own top and bottom keeps the line height set by the text rather than
        // by the emoji size.
        if (fmi != null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            fmi.top = (int) fm.top;
            fmi.bottom = (int) fm.bottom;
        }
        return size;
    }

    /**
     * 取弱引用缓存的 drawable，缓存为空时重新获取。
     */
    private Drawable loadDrawable() {
        Drawable d = null;
        if (cachedDrawable != null)
            d = cachedDrawable.get();
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(d);
        }
        return d;
    }

    // 内部使用，用于判断
    private Context context;
    private int resId;
    private int size;
    private Drawable drawable;
    private WeakReference<Drawable> cachedDrawable;
}
