/*
 * Data row holding the text size for the seek bar, 1 by default.
 */
package com.umeng.analytics.util.editor

data class TxtSizeItem(
    var currentSize:Float = 1f
) {
    override fun toString() = "AwTxtSizeItem(currentSize=$currentSize)"
}
