/*
 * Converts between dp and pixels using the display density of a Context, and reports the screen's
 * pixel width, height and density as an AdSize.
 */
package cn.yq.ad.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class SizeUtil {
    /**
     * 凭借dp和px 屏幕系数转换
     */
    public static int dip2px(Context context, float dpValue) {
        // Zero returns at once, without touching the Context.
        if (dpValue == 0) {
            return 0;
        }

        float width;
        if (context != null) {
            try {
                final float scale = context.getResources().getDisplayMetrics().density;
                // Adding 0.5 before the int cast rounds positive results: 10dp at density 2.625
                // gives 26.75, cut to 26.
                width = dpValue * scale + 0.5f;
            } catch (Exception e) {
                // If the Context is null or reading the density throws, density 3 is assumed with
                // no rounding offset, so 10dp gives 30.
                width = dpValue * 3;
            }
        } else {
            width = dpValue * 3;
        }
        return (int) width;
    }

    public static AdSize getScreenSize(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float scale = metrics.density;
        int width = (int) metrics.widthPixels;
        int height = (int) metrics.heightPixels;
        AdSize screenSize = new AdSize(width, height);
        screenSize.setDensity(scale);
        return screenSize;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 45px at density 3 gives 15.5, cut to 15; unlike dip2px this
        // needs a non-null Context.
        return (int) (pxValue / scale + 0.5f);
    }

}
