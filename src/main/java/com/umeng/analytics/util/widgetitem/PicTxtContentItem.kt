/*
 * Holds the picture-text widget's caption text, which starts as an empty string.
 */
package com.umeng.analytics.util.widgetitem

/**
 * 小组件-图配文组件-配文
 */
data class PicTxtContentItem(var currentContent: String = "") {
    override fun toString(): String {
        return "AwPicTxtContentItem(currentContent=$currentContent)"
    }
}
