/*
 * Describes a text-color option: it counts as checked when either overlay or stroke color is
 * nonzero, and style() wraps value in a ForegroundColorSpan.
 */
package cn.yq.days.model

import android.text.ParcelableSpan
import android.text.style.ForegroundColorSpan

data class FontOperaColorItem(
    val itemId:Int,
    val colorRes :Int,
    var value :Int,
    //顶层颜色
    var topLayerColor :Int=0,
    //描边颜色
    var stokeColor :Int=0
){
    fun isCheck():Boolean{
        return stokeColor!=0 || topLayerColor!=0
    }

    fun style():ParcelableSpan{
        return ForegroundColorSpan(value)
    }
}
