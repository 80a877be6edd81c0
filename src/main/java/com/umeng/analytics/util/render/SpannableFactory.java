/*
 * Spannable.Factory whose newSpannable returns Spannable input as the same object and wraps
 * anything else in a new SpannableString. A single shared instance is created lazily through the
 * holder class.
 */
package com.umeng.analytics.util.render;

import android.text.Spannable;
import android.text.SpannableString;

import androidx.annotation.NonNull;

public class SpannableFactory extends Spannable.Factory {

    @NonNull
    public static SpannableFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Spannable newSpannable(CharSequence source) {
        return source instanceof Spannable ? (Spannable) source : new SpannableString(source);
    }

    static class InstanceHolder {
        private static final SpannableFactory INSTANCE = new SpannableFactory();
    }
}
