/*
 * Provides a FrameLayout whose children fade as they are added or removed: its LayoutTransition
 * uses alpha animators that run 0 to 1 when a child appears and 1 to 0 when it disappears.
 */
package cn.yq.days.widget

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

@SuppressLint("ObjectAnimatorBinding")
class AnimLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutTransition = LayoutTransition().apply {
            // The animators have a null target, which the transition fills in per child, and keep
            // the transition's default duration for that change.
            setAnimator(
                LayoutTransition.APPEARING,
                ObjectAnimator.ofFloat(null as View?, "alpha", 0f, 1f).setDuration(getDuration(LayoutTransition.APPEARING))
            )
            setAnimator(
                LayoutTransition.DISAPPEARING,
                ObjectAnimator.ofFloat(null as View?, "alpha", 1f, 0f).setDuration(getDuration(LayoutTransition.DISAPPEARING))
            )
        }
    }
}
