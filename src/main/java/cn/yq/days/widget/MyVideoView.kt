/*
 * Video view that fills the space its parent offers instead of keeping the video's aspect ratio.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class MyVideoView: VideoView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and falls back to the
        // current width or height only when the spec is UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(width, widthMeasureSpec),
            getDefaultSize(height, heightMeasureSpec))
    }
}
