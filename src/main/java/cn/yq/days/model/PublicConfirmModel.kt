/*
 * Describes a two-button confirmation prompt: title, content, optional button labels, and text and
 * background colors stored as ARGB ints.
 */
package cn.yq.days.model

import android.graphics.Color

data class PublicConfirmModel(
    val title:String,
    val content:String,
    val leftBtnText:String? = "取消",
    val leftBtnTextColor:Int = 0xffed6863.toInt(),
    val rightBtnText:String?  = "确认",
    val rightBtnTextColor:Int = 0xff000000.toInt(),
    val leftBtnBgColor:Int = Color.parseColor("#585858"),
    val rightBtnBgColor:Int = Color.parseColor("#ed6863")
)
