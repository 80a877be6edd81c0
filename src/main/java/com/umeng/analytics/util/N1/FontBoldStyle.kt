/*
 * Gives BaseFontStyle.applyTo bold StyleSpans. Only spans whose style is exactly BOLD match, so
 * italic or BOLD_ITALIC spans in the range stay in place.
 */
package com.umeng.analytics.util.N1

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan

/** Bold text; on or off through setChecked. */
class FontBoldStyle(context: Context) : BaseFontStyle(context) {

    override fun newSpan(): Any = StyleSpan(Typeface.BOLD)

    override fun copy(span: Any): Any = StyleSpan(Typeface.BOLD)

    override fun isSame(span: Any): Boolean = span is StyleSpan && span.style == Typeface.BOLD
}
