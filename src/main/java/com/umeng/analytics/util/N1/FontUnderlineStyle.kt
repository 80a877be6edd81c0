/*
 * Gives BaseFontStyle.applyTo underline spans. Every UnderlineSpan matches, and a fresh span
 * replaces the cut-off part because the span holds no value.
 */
package com.umeng.analytics.util.N1

import android.content.Context
import android.text.style.UnderlineSpan

/** Underlined text; on or off through setChecked. */
class FontUnderlineStyle(context: Context) : BaseFontStyle(context) {

    override fun newSpan(): Any = UnderlineSpan()

    override fun copy(span: Any): Any = UnderlineSpan()

    override fun isSame(span: Any): Boolean = span is UnderlineSpan
}
