/*
 * Returns a new, empty WindowInsets.Builder from its no-argument constructor.
 */
package com.umeng.analytics.util.V;

import android.view.WindowInsets;

public final class WindowInsetsBuilderFactory {
    public static WindowInsets.Builder create() {
        return new WindowInsets.Builder();
    }
}
