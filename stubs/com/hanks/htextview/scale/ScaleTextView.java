// Stand-in for HTextView (com.hanks.htextview): the new text grows into place.
package com.hanks.htextview.scale;

import android.content.Context;
import android.util.AttributeSet;
import com.hanks.htextview.base.HTextView;

/**
 * Grows the whole view; the library animates each character.
 */
public class ScaleTextView extends HTextView {
    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void animateIn() {
        setScaleX(0.5f);
        setScaleY(0.5f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
