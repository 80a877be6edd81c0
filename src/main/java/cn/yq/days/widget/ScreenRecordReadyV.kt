/*
 * A countdown overlay. start runs a one-second animation that fades and shrinks the label from
 * full size to nothing. The animation plays three passes. Each repeat decrements count and shows
 * the new value, and the end notifies the listener. start never resets count, so resetAttribute
 * must restore it to 3 before the countdown is reused.
 */
package cn.yq.days.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cn.yq.days.databinding.LayoutScreenRecordReadyBinding

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.JvmOverloads

/**
 * 屏幕录制组件
 */
class ScreenRecordReadyV @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = -1): FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding : LayoutScreenRecordReadyBinding = LayoutScreenRecordReadyBinding.inflate(LayoutInflater.from(context))
    var mOnScreenRecordReadyEventListener : OnScreenRecordReadyEventListener? = null
    init {
        addView(mBinding.root, LayoutParams(-1, -1))
    }

    private val count: AtomicInteger = AtomicInteger(3)

    private fun notifyWidgetDisplay(){
        val va = ValueAnimator.ofFloat(1f, 0f)
        va.duration = 1000
        // Two repeats give three passes. Starting from 3, the label shows 3, then 2, then 1, and
        // count ends at 1.
        va.repeatCount = 2
        va.addUpdateListener {
            val value = it.animatedValue as Float
            mBinding.screenRecordReadyTv.alpha = value
            mBinding.screenRecordReadyTv.scaleX = value
            mBinding.screenRecordReadyTv.scaleY = value
        }
        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Fires once, after the third pass.
                mOnScreenRecordReadyEventListener?.onReadyComplete()
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                count.set(count.get() - 1)
                mBinding.screenRecordReadyTv.text = "${count.get()}"
            }
        })
        va.start()
    }

    /** 重置属性值 */
    fun resetAttribute(){
        count.set(3)
        mBinding.screenRecordReadyTv.text = "${count.get()}"
    }

    fun start(){
        notifyWidgetDisplay()
    }
}
