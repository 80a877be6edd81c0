package com.kj.core.util

import android.view.View
import android.view.ViewGroup
import com.kj.core.ext.dpInt

object MyViewUtils {

    /**
     * Sets the view's width and height in pixels; MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass
     * through. A view without layout params gets plain ViewGroup params.
     */
    @JvmStatic
    fun setLayoutParamsByPX(view: View, width: Int, height: Int) {
        val lp = view.layoutParams
        if (lp == null) {
            view.layoutParams = ViewGroup.LayoutParams(width, height)
        } else {
            lp.width = width
            lp.height = height
            view.layoutParams = lp
        }
    }

    /** Same as [setLayoutParamsByPX] with the sizes given in dp. */
    @JvmStatic
    fun setLayoutParams(view: View, widthDp: Int, heightDp: Int) {
        setLayoutParamsByPX(view, widthDp.toFloat().dpInt, heightDp.toFloat().dpInt)
    }
}
