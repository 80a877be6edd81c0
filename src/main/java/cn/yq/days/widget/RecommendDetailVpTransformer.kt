/*
 * Page transformer that shrinks ViewPager pages as they move away from the center. The scale is 1
 * - |position|, but never below 0.91, so the centered page is full size and pages at or beyond one
 * page away stay at 91%.
 */
package cn.yq.days.widget

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

class RecommendDetailVpTransformer : ViewPager.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.91f
    }

    override fun transformPage(page: View, position: Float) {
        // Example: position 0.05 gives 0.95, and position -0.5 gives max(0.91, 0.5) = 0.91.
        val scaleFactor = max(MIN_SCALE, 1 - abs(position))
        when {
            scaleFactor < -1 ->
                Unit

            position < 0 -> {
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }

            position >= 0 && position < 1 -> { // [0,1)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }

            position >= 1 ->
                {
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                }

            else -> Unit
        }

    }

}
