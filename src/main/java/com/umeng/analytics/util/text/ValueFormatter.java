package com.umeng.analytics.util.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds display text from an optional value and a required suffix.
 */
public interface ValueFormatter {
    /**
     * Formats the value.
     *
     * @param value           optional raw value
     * @param valueSuffix     required text
     * @return formatted text.
     */
    @NonNull
    CharSequence format(@Nullable String value, @NonNull String valueSuffix);
}
