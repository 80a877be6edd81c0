package cn.yq.days.widget

import android.text.Layout
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/**
 * 文字样式面板: 接收当前选中文字的样式
 */
interface OperaFontResponseImpl {

    fun applyAlignmentStyle(alignment: Layout.Alignment)

    fun applyBaseStyle(
        style: StyleSpan?,
        under: UnderlineSpan?,
        strike: StrikethroughSpan?,
        size: Int,
        foregroundColor: ForegroundColorSpan?,
        bgForegroundColorSpan: BackgroundColorSpan?
    )
}
