// Stand-in for HTextView (com.hanks.htextview): the new text rises into place while fading in.
package com.hanks.htextview.evaporate;

import android.content.Context;
import android.util.AttributeSet;
import com.hanks.htextview.base.HTextView;

public class EvaporateTextView extends HTextView {
    public EvaporateTextView(Context context) {
        this(context, null);
    }

    public EvaporateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void animateIn() {
        setAlpha(0f);
        setTranslationY(getTextSize() / 2);
        animate().alpha(1f).translationY(0f).setDuration(400).start();
    }
}
