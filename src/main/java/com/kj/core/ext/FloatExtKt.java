/*
 * Converts a float in dp to pixels with ConvertUtils, either as a float or truncated to int.
 */
package com.kj.core.ext;

import com.blankj.utilcode.util.ConvertUtils;

public final class FloatExtKt {
    public static final float getDp(final float $this$dp) {
        return ConvertUtils.dp2px($this$dp);
    }

    public static final int getDpInt(final float $this$dpInt) {
        return (int) getDp($this$dpInt);
    }
}
