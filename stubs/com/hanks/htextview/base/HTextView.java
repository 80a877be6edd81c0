// Stand-in for HTextView (com.hanks.htextview): a TextView that animates each new text in.
package com.hanks.htextview.base;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class HTextView extends AppCompatTextView {
    public HTextView(Context context) {
        this(context, null);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text with this view's animation. */
    public void animateText(CharSequence text) {
        setText(text);
        animateIn();
    }

    protected abstract void animateIn();
}
