package com.umeng.analytics.util.widget2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class WeatherIconAnimator {
    companion object {
        /**
         * SYNCHRONIZED mode creates the instance once even under concurrent first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WeatherIconAnimator() }
        const val TAG = "IcAnimHelper"

        private fun applyAnimFrame(
            animV: View,
            rotationX:Float,
            transY:Float,
            moveDistance:Float,
            valueAnimator: ValueAnimator,
        ) {
            // p runs from 1 to 0 because the animator is built with ofFloat(1f, 0f).
            val p = valueAnimator.animatedValue as Float

            animV.rotationX = rotationX*p
            // At p=1 the view sits at transY+moveDistance, and at p=0 it reaches transY. Over the
            // same span rotationX goes 90 to 0 and scaleX goes 0.7 to 1.
            animV.translationY = transY+(moveDistance - moveDistance * p)
            animV.scaleX = 1f - 0.3f * p

        }
    }

    /**
     * Rotates and shifts the icon, then moves it back to translationY 0.
     * @param moveFactor distance the icon is shifted during the rotation
     * @return total duration of both phases in milliseconds
     * **/
    fun startIconOutAnim(animV: View, listener: Animator.AnimatorListener, transY:Float, moveFactor:Float
    ):Long{
        DebugLog.info(TAG,"startIcOutAnim(),transY=${transY}")
        val animDuration = 800L
        val outDuration = 1_000L

        val moveDistance = 1f * moveFactor
        val rotateAnim = ValueAnimator.ofFloat(1f, 0f)
        rotateAnim.duration = animDuration
        rotateAnim.addUpdateListener { applyAnimFrame(animV, 90f, transY,moveDistance, it) }
        rotateAnim.start()


        // Once the rotation ends, move the view back to translationY 0; the caller's listener follows this phase.
        val outAnim = ObjectAnimator.ofFloat(animV, "translationY", transY+moveDistance, 0f)
        outAnim.duration = outDuration
        outAnim.addListener(listener)
        // The follow-up begins only when the rotation ends.
        rotateAnim.addListener(RestartAnimatorListener(outAnim))

        // 800 + 1000 = 1800 ms.
        return animDuration+outDuration
    }


}
