/*
 * Gives BaseFontStyle.applyTo italic StyleSpans. A span matches only when its style is exactly
 * ITALIC, so a bold span in the range stays when italic is turned off.
 */
package com.umeng.analytics.util.N1

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan

/** Italic text; on or off through setChecked. */
class FontItalicStyle(context: Context) : BaseFontStyle(context) {

    override fun newSpan(): Any = StyleSpan(Typeface.ITALIC)

    override fun copy(span: Any): Any = StyleSpan(Typeface.ITALIC)

    override fun isSame(span: Any): Boolean = span is StyleSpan && span.style == Typeface.ITALIC
}
