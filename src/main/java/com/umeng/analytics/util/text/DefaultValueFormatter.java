/*
 * ValueFormatter that ignores the value, whether null or not, and returns the suffix string
 * unchanged as the formatted text.
 */
package com.umeng.analytics.util.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Default value formatter. Returns {@code valueSuffix} unchanged.
 */
public class DefaultValueFormatter implements ValueFormatter {

    @Override
    @NonNull
    public CharSequence format(@Nullable String value, @NonNull String valueSuffix) {
        return valueSuffix;
    }

}
