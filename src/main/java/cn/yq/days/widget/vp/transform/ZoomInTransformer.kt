/*
 * Page transformer that shrinks pages as they move away from the center, scales them about their
 * middle, and hides pages more than one page away.
 */
package cn.yq.days.widget.vp.transform

import android.view.View
import kotlin.math.abs

/**
 * des:ZoomInTransformer
 */
open class ZoomInTransformer : ABaseTransformer() {
    override fun onTransform(page: View, position: Float) {
        // Both sides mirror each other: position -0.5 and position 0.5 each give scale 0.5, and
        // position 0 gives 1.
        val scale: Float = if (position < 0) position + 1f else abs(1f - position)
        page.scaleX = scale
        page.scaleY = scale
        page.pivotX = page.width * 0.5f
        page.pivotY = page.height * 0.5f
        page.alpha =
            if (position < -1f || position > 1f) {
                0f
            } else 1f - (scale - 1f)
    }
}
