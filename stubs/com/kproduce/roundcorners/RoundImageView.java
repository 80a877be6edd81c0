// Stand-in for kproduce RoundCorners (com.kproduce.roundcorners): RoundImageView, same shape as the csdn round views.
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;

public class RoundImageView extends com.csdn.roundview.RoundImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
