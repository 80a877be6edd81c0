package com.umeng.analytics.util.N1

import android.content.Context
import android.text.Editable
import android.text.Spanned

/**
 * One text style of the remark editor's font panel (bold, italic, underline, strike, size, text
 * colour, background colour). applyTo() applies it to the selected range: spans of the same style there
 * are removed (parts outside the range are kept), then, when the style is on, a new span covers the
 * range.
 */
abstract class BaseFontStyle(val context: Context) {

    private var checked = true

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun isChecked(): Boolean = checked

    /** A new span for this style's current value. */
    protected abstract fun newSpan(): Any

    /** A span equal to [span], which is one of this style's own spans. */
    protected abstract fun copy(span: Any): Any

    /** Whether [span] is a span of this style. */
    protected abstract fun isSame(span: Any): Boolean

    fun applyTo(editable: Editable, start: Int, end: Int) {
        if (start < 0 || end <= start) return
        editable.getSpans(start, end, Any::class.java).filter { isSame(it) }.forEach {
            val spanStart = editable.getSpanStart(it)
            val spanEnd = editable.getSpanEnd(it)
            editable.removeSpan(it)
            if (spanStart < start) {
                editable.setSpan(it, spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            if (spanEnd > end) {
                editable.setSpan(copy(it), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        if (checked) {
            editable.setSpan(newSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }
}
