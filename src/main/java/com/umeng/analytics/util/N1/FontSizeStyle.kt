/*
 * Gives BaseFontStyle.applyTo size spans. Any AbsoluteSizeSpan matches, so a new size replaces
 * earlier sizes in the range.
 */
package com.umeng.analytics.util.N1

import android.content.Context
import android.text.style.AbsoluteSizeSpan

/** Text size in dp; setSize() sets the size. */
class FontSizeStyle(context: Context, private var size: Int) : BaseFontStyle(context) {

    fun setSize(size: Int) {
        this.size = size
    }

    override fun newSpan(): Any = AbsoluteSizeSpan(size, true)

    /**
     * Keeps both the old size and its dip flag, so a pixel-sized span split at the range edge
     * stays in pixels.
     */
    override fun copy(span: Any): Any = (span as AbsoluteSizeSpan).let { AbsoluteSizeSpan(it.size, it.dip) }

    override fun isSame(span: Any): Boolean = span is AbsoluteSizeSpan
}
