package com.umeng.analytics.util.render;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;

import com.umeng.analytics.util.span.SpannedLayoutUtils;
import com.umeng.analytics.util.span.SpannedViewUtils;

/**
 * Utility that provides the width available to a text, which is typically different to just
 * being the View's width.
 */
public abstract class TextWidths {

    /**
     * Returns the width of the text's layout, else the width of its view without horizontal
     * padding, else the width of the canvas.
     */
    public static int getAvailableWidth(@NonNull Canvas canvas, @NonNull CharSequence text) {
        // Canvas width is the fallback when the text is not Spanned or has neither a layout nor a
        // view attached.
        int width = canvas.getWidth();
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            Layout layout = SpannedLayoutUtils.getLayout(spanned);
            if (layout != null) {
                // A known layout wins over the view, since the text is actually laid out at this
                // width.
                width = layout.getWidth();
            } else {
                View view = SpannedViewUtils.getView(spanned);
                if (view != null) {
                    // Padding is removed because text is drawn inside it, e.g. width 400 with 16
                    // on each side leaves 368.
                    width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                }
            }
        }
        return width;
    }
}
