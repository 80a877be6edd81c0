// Stand-in for kproduce RoundCorners (com.kproduce.roundcorners): RoundRelativeLayout, same shape as the csdn round views.
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;

public class RoundRelativeLayout extends com.csdn.roundview.RoundRelativeLayout {
    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
