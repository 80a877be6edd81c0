package com.umeng.analytics.util.editor

/**
 * The text-size row of a widget editor reports the seek bar's new value here.
 */
interface TxtSizeActionListener {

    fun onTxtSizeChange(size: Float)
}
