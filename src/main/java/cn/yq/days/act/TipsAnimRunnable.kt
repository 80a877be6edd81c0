/*
 * Runs once, at the pre-draw posted by showUpdateTips. It moves the update tip icon up 10 dp and
 * back over 1.5 s, repeating without end, and cancels the animator when the given view detaches
 * from its window.
 */
package cn.yq.days.act

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import com.kj.core.ext.dp

class TipsAnimRunnable(private val view: View, private val activity: AboutUSActivity) :Runnable{
    override fun run() {
        Log.i(activity.TAG, "handOnAppHasUpdate  start anim")
        // Animates the binding's tip icon, the same view showUpdateTips passes in.
        val animator = ObjectAnimator.ofFloat(this.activity.mBinding.actAboutUsVersionTipsIv,
            "translationY",0F,-10F.dp,0F)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.duration = 1500
        animator.start()
        // The endless animation stops when the page's window goes, i.e. when the page is destroyed.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
            }
        })
    }
}
