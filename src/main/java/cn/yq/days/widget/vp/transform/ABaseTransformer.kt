/*
 * A page transformer that resets each page's rotation, scale, pivot and vertical offset before the
 * subclass's transform runs. It cancels the pager's own slide so the page sits at the pager's
 * origin, and hides pages one full width or more away.
 */
package cn.yq.days.widget.vp.transform

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager 切换动画基类: 子类只实现 onTransform
 */
abstract class ABaseTransformer : ViewPager.PageTransformer {

    protected abstract fun onTransform(page: View, position: Float)

    override fun transformPage(page: View, position: Float) {
        onPreTransform(page, position)
        onTransform(page, position)
    }

    /**
     * 每次变换前复位页面, 页面完全移出时隐藏
     */
    protected open fun onPreTransform(page: View, position: Float) {
        page.rotationX = 0f
        page.rotationY = 0f
        page.rotation = 0f
        page.scaleX = 1f
        page.scaleY = 1f
        page.pivotX = 0f
        page.pivotY = 0f
        page.translationY = 0f
        page.translationX = -page.width * position
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f
    }
}
