/*
 * Returns a new WindowInsets.Builder initialised from the given insets' values.
 */
package com.umeng.analytics.util.V;

import android.view.WindowInsets;

public final class WindowInsetsCopyBuilderFactory {
    public static WindowInsets.Builder create(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
