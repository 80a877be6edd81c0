package com.umeng.analytics.util.editor

/**
 * Told by TxtSizeBinder when the user lets go of the text-size bar.
 */
interface TxtSizeActionListener {
    fun onTxtSizeChange(size: Float)
}
