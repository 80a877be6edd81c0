/*
 * Transforms a TextureView so a video of the given size covers the whole view at its own aspect
 * ratio, cropping the overflow evenly on both sides.
 */
package com.umeng.analytics.util.ext

import android.graphics.Matrix
import android.view.TextureView
import com.umeng.analytics.util.widget2.DebugLog

//对videoContentView转换，实现视频居中裁剪显示，默认是始终填充整个view
fun TextureView.applyCenterCropTransform(videoWidth: Int, videoHeight: Int) {
    // The later scaling divides by the view size, so it waits until layout gives a non-zero size.
    if (height == 0 || width == 0) {
        DebugLog.debug("TextureView.extTransFromVideo","width or height == 0")
        return
    }
    // For example, a 1080x1920 view and a 1920x1080 video give max(0.5625, 1.778) = 1.778.
    val size =
        ((1.0f * width / videoWidth).coerceAtLeast(1.0f * height / videoHeight))
    val translateX = (width - videoWidth).toFloat() / 2
    val translateY = (height - videoHeight).toFloat() / 2
    val matrix = Matrix()
    matrix.setTranslate(translateX, translateY)
    // preScale undoes the default stretch to the view, restoring the video's proportions, and
    // postScale then enlarges it about the view centre.
    matrix.preScale(1.0f * videoWidth / width, 1.0f * videoHeight / height)
    matrix.postScale(size, size, width.toFloat() / 2, height.toFloat() / 2)
    this.setTransform(matrix)
    postInvalidate()
}
