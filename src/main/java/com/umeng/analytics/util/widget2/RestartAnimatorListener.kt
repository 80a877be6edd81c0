/*
 * Chains animators: when the observed animator ends, the wrapped ObjectAnimator is started.
 */
package com.umeng.analytics.util.widget2

import android.animation.Animator
import android.animation.ObjectAnimator

class RestartAnimatorListener(
    private val animatorToRestart: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        // start the follow-up animator when this one ends
        animatorToRestart.start()
    }

    /**
     * Start, cancel and repeat events start nothing here.
     */
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
