/*
 * Gives BaseFontStyle.applyTo text-colour spans. Any ForegroundColorSpan matches, so a new colour
 * replaces every earlier colour in the selected range.
 */
package com.umeng.analytics.util.N1

import android.content.Context
import android.text.style.ForegroundColorSpan

/** Colour of the text; setColor() sets the colour. */
class FontColorStyle(context: Context, private var color: Int) : BaseFontStyle(context) {

    fun setColor(color: Int) {
        this.color = color
    }

    override fun newSpan(): Any = ForegroundColorSpan(color)

    /**
     * Uses the old span's colour, so the cut-off part outside the range keeps its colour.
     */
    override fun copy(span: Any): Any = ForegroundColorSpan((span as ForegroundColorSpan).foregroundColor)

    override fun isSame(span: Any): Boolean = span is ForegroundColorSpan
}
