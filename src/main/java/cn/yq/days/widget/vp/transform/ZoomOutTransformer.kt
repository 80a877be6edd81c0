/*
 * Page transformer that enlarges and fades pages as they leave the center, scaling them about
 * their middle.
 */
package cn.yq.days.widget.vp.transform

import android.view.View
import kotlin.math.abs

/**
 * des:ZoomOutTransformer
 */
open class ZoomOutTransformer : ABaseTransformer() {
    override fun onTransform(page: View, position: Float) {
        // For example, position 0.5 gives scale 1.5 and alpha 0.5.
        val scale = 1f + abs(position)
        page.scaleX = scale
        page.scaleY = scale
        page.pivotX = page.width * 0.5f
        page.pivotY = page.height * 0.5f
        page.alpha = (if (position < -1f || position > 1f) 0f else 1f - (scale - 1f))
        // The page exactly one step to the left is shifted left by its own width.
        if (position == -1f){
            page.translationX = -page.width.toFloat()
        }
    }
}
