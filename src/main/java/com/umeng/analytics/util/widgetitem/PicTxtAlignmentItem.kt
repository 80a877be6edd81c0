/*
 * Holds the current text alignment code for the picture-text widget, which defaults to 2.
 */
package com.umeng.analytics.util.widgetitem

/**
 * 小组件-图配文组件-文字对齐方式
 */
data class PicTxtAlignmentItem(var currentAlign: Int = 2){
    override fun toString(): String {
        return "AwPicTxtAlignmentItem(currentAlign=$currentAlign)"
    }
}
