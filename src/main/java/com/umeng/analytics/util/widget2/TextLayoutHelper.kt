/*
 * Builds text-drawing objects: an anti-aliased TextPaint with a given colour and size, and a
 * StaticLayout whose defaults are centered, middle-ellipsized and without extra spacing. It also
 * counts how many characters of a string fit a width.
 */
package com.umeng.analytics.util.widget2

import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/**
 * 文本布局构建工具类
 */
object TextLayoutHelper {

    /**
     * 创建通用的文本画笔
     */
    fun createPaint(color: Int, textSize: Float): TextPaint {
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.textSize = textSize
        }
    }

    /**
     * 构建 StaticLayout
     */
    fun buildLayout(
        source: CharSequence,
        textPaint: TextPaint,
        width: Int,
        ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.MIDDLE,
        ellipsizedWidth: Int = width,
        end: Int = source.length,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
        spacingMult: Float = 1f,
    ): StaticLayout {
        // A negative width is clamped to 0, and the layout covers source from 0 to end, so end
        // must stay within source.length.
        return StaticLayout.Builder.obtain(source, 0, end, textPaint, width.takeIf { it >= 0 } ?: 0).apply {
            setAlignment(alignment)
            setEllipsize(ellipsize)
            setLineSpacing(0f, spacingMult)
            setEllipsizedWidth(ellipsizedWidth)
        }.build()
    }

    /**
     * 计算在给定宽度内可容纳的字符数
     */
    fun countFittingChars(txtPaint:TextPaint,maxWidth:Float,source:String):Int{
        val charArray = source.toCharArray()
        // breakText measures forward from index 0 and returns how many chars fit within maxWidth;
        // passing null skips reporting the measured width.
        return txtPaint.breakText(charArray, 0, source.length,maxWidth, null)
    }
}
