// Stand-in for kproduce RoundCorners (com.kproduce.roundcorners): RoundTextView, same shape as the csdn round views.
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;

public class RoundTextView extends com.csdn.roundview.RoundTextView {
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
