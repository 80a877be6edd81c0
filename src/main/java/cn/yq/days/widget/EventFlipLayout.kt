/*
 * Flips between two stacked children with a 3D rotation around the Y axis. Child 1 is the front
 * face and child 0 is the back face. `flipState` records which face is showing, and `startFlip`
 * uses it to choose the direction. Each direction builds its own one-second animator that rotates
 * the outgoing view and mirrors the incoming view's rotation. Alphas swap halfway through, and
 * both views shrink slightly and then recover. When the animator ends, it sets the new state,
 * hides the outgoing view and reports the state to the listener.
 */
package cn.yq.days.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 翻转控件（3D）
 *
 */
@SuppressLint("ResourceType")
class EventFlipLayout @JvmOverloads constructor(context: Context, a: AttributeSet? = null, d: Int = 0) :
    FrameLayout(context, a, d) {
    /**
     * 翻转状态
     */
    val flipState = AtomicBoolean(false)

    var mOnFlipLayoutEventListener:OnFlipLayoutEventListener?=null

    /**
     * 开始执行翻转
     */
    fun startFlip() {
        // Layouts with zero children or more than two are rejected with a log message.
        if (0 == childCount || childCount > 2) {
            Log.i(TAG, "startFlip child count error")
            return
        }
        val front2View = getChildAt(1)
        val backView = getChildAt(0)
        // The camera distance is scaled by screen density so the perspective looks the same across
        // densities. A large distance limits distortion while the views are rotated.
        val cameraDisc = 16000f
        front2View.cameraDistance = cameraDisc * resources.displayMetrics.density
        backView.cameraDistance = cameraDisc * resources.displayMetrics.density

        // `false` means the front is showing, so the flip goes from front to back.
        if (!flipState.get()) {
            doFont2BackAnim(backView, front2View)
        } else {
            doBack2FontAnim(backView, front2View)
        }
    }

    private fun doBack2FontAnim(backView: View, fontView: View) {
        backView.run {
            visibility = View.VISIBLE
        }
        fontView.run {
            visibility = View.VISIBLE
        }
        backView.alpha = 1f
        fontView.alpha = 0f
        // The back view turns from 0 to -180 degrees. The front is set to 180 plus that value, so
        // it moves from 180 to 0. At fraction 0.5 the value is -90 and the front is at 90, so both
        // views are edge-on.
        val animator = ObjectAnimator.ofFloat(backView, "rotationY", 0f, -180f)
        animator.duration = DURATION_ANIM

        val flip0 = backView
        val flip1 = fontView

        animator.addUpdateListener {
            val value = it.animatedValue as Float
            val process = it.animatedFraction
            // The alpha swap happens once, at the halfway point where both views are edge-on. The
            // check on `flip0.alpha` stops it from repeating on later frames.
            if (process >= 0.5f && flip0.alpha != 0f) {
                flip0.alpha = 0f
                flip1.alpha = 1.0f
            }
            flip1.rotationY = 180f + value
            // Scale goes 1 - 0.1×fraction up to the midpoint, dipping to 0.95 at 0.5. After that
            // it is 0.9 + 0.1×fraction, rising from 0.95 back to 1.0, so there is no jump at the
            // midpoint.
            val scaleRatio = RATION_SCALE * process
            if (process < 0.5f) {
                flip1.scaleX = (1 - scaleRatio)
                flip1.scaleY = (1 - scaleRatio)
                flip0.scaleX = (1 - scaleRatio)
                flip0.scaleY = (1 - scaleRatio)
            } else {
                flip1.scaleX = 0.9f + scaleRatio
                flip1.scaleY = 0.9f + scaleRatio
                flip0.scaleX = 0.9f + scaleRatio
                flip0.scaleY = 0.9f + scaleRatio
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(anim: Animator) {
                super.onAnimationEnd(anim)
                // Ending on the front sets the state to `false`, hides the back view and passes
                // `false` to the listener.
                flipState.set(false)
                flip0.visibility = View.GONE
                mOnFlipLayoutEventListener?.onFlipEnd(flipState.get())
                // The animator is local to each flip, so a new one is created every time and this
                // listener is detached once it has fired.
                animator.removeListener(this)
            }
        })
        animator.start()
    }

    private fun doFont2BackAnim(backView: View, fontView: View) {
        backView.run {
            visibility = View.VISIBLE
        }
        fontView.run {
            visibility = View.VISIBLE
        }
        backView.alpha = 0f
        fontView.alpha = 1f

        // This mirrors `doBack2FontAnim`: the front turns from 0 to 180 degrees while the back
        // follows -(180 - value). At value 90 the back sits at -90, edge-on, just as the alphas
        // swap.
        val animator = ObjectAnimator.ofFloat(fontView, "rotationY", 0f, 180f)
        animator.duration = DURATION_ANIM

        val flip0 = fontView

        val flip1 = backView

        animator.addUpdateListener {
            val value = it.animatedValue as Float
            val process = it.animatedFraction

            if (process >= 0.5f && flip0.alpha != 0f) {
                flip0.alpha = 0f
                flip1.alpha = 1.0f
            }
            flip1.rotationY = -(180f - value)
            val scaleRatio = RATION_SCALE * process
            if (process < 0.5f) {
                flip0.scaleX = (1 - scaleRatio)
                flip0.scaleY = (1 - scaleRatio)
                flip1.scaleX = (1 - scaleRatio)
                flip1.scaleY = (1 - scaleRatio)
            } else {
                flip0.scaleX = 0.9f + scaleRatio
                flip0.scaleY = 0.9f + scaleRatio
                flip1.scaleX = 0.9f + scaleRatio
                flip1.scaleY = 0.9f + scaleRatio
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(anim: Animator) {
                super.onAnimationEnd(anim)
                // Ending on the back sets the state to `true`, hides the front view and passes
                // `true` to the listener.
                flipState.set(true)
                flip0.visibility = View.GONE
                mOnFlipLayoutEventListener?.onFlipEnd(flipState.get())
                animator.removeListener(this)
            }
        })
        animator.start()
    }

    companion object {
        private val TAG = EventFlipLayout::class.java.name
        private const val DURATION_ANIM = 1000L
        /**
         * 0.1 sets the size of the shrink, which bottoms out at 95% of full size at mid-flip.
         */
        private const val RATION_SCALE = 0.1f
    }
}
