/*
 * Gives BaseFontStyle.applyTo background-colour spans, so applying one colour replaces any earlier
 * background colour across the selected range.
 */
package com.umeng.analytics.util.N1

import android.content.Context
import android.text.style.BackgroundColorSpan

/** Background colour of the text; setColor() sets the colour. */
class FontBgColorStyle(context: Context, private var color: Int) : BaseFontStyle(context) {

    fun setColor(color: Int) {
        this.color = color
    }

    override fun newSpan(): Any = BackgroundColorSpan(color)

    /**
     * Uses the old span's own colour, not the current one, so text outside the range keeps its
     * colour.
     */
    override fun copy(span: Any): Any = BackgroundColorSpan((span as BackgroundColorSpan).backgroundColor)

    override fun isSame(span: Any): Boolean = span is BackgroundColorSpan
}
