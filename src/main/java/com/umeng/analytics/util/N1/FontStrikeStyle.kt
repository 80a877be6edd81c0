/*
 * Gives BaseFontStyle.applyTo strikethrough spans. Every StrikethroughSpan matches, and a
 * StrikethroughSpan carries no value, so copy just makes a new one.
 */
package com.umeng.analytics.util.N1

import android.content.Context
import android.text.style.StrikethroughSpan

/** Struck-through text; on or off through setChecked. */
class FontStrikeStyle(context: Context) : BaseFontStyle(context) {

    override fun newSpan(): Any = StrikethroughSpan()

    override fun copy(span: Any): Any = StrikethroughSpan()

    override fun isSame(span: Any): Boolean = span is StrikethroughSpan
}
