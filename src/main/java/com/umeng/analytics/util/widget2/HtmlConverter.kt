/*
 * Converts between styled editor text and an HTML string with HtmlCompat, passing the same flag
 * value in both directions.
 */
package com.umeng.analytics.util.widget2

import android.text.Editable
import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlConverter {
    //将文字转成HTML字符串
    fun serializeHtml(contentEditable: Editable):String{
        return HtmlCompat.toHtml(contentEditable, 1)
    }
    //将HTML转成文字
    fun parseHtml(htmlContent:String):Spanned{
        return HtmlCompat.fromHtml(htmlContent, 1)
    }
}
