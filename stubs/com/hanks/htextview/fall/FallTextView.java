// Stand-in for HTextView (com.hanks.htextview): the new text falls into place from above.
package com.hanks.htextview.fall;

import android.content.Context;
import android.util.AttributeSet;
import com.hanks.htextview.base.HTextView;

public class FallTextView extends HTextView {
    public FallTextView(Context context) {
        this(context, null);
    }

    public FallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void animateIn() {
        setAlpha(0f);
        setTranslationY(-getTextSize());
        animate().alpha(1f).translationY(0f).setDuration(400).start();
    }
}
