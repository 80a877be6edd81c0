/*
 * Count-down timer that, on each tick, writes the current system time as mm:ss into a weakly held
 * TextView, animating the change when the view is an HTextView. The running flag is set at
 * construction and cleared by stop3. A tick cancels the timer once the flag is cleared or the view
 * has been collected. Nothing here starts the timer, so the caller must call start().
 */
package com.umeng.analytics.util.timer

import android.os.CountDownTimer
import android.widget.TextView

import com.hanks.htextview.base.HTextView
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DebugLog

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class ClockCountDownTimer(
    val millisInFuture: Long,
    val countDownInterval: Long,
    textView: TextView
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Held weakly so that a pending timer does not keep a discarded view reachable.
     */
    private val view: WeakReference<TextView> = WeakReference(textView)
    private val state = AtomicInteger(0)
    private val tag = "AnimTimer_V2"

    private val isRunning get() = state.get() == 1

    init {
        state.set(1)
    }

    fun stop3() {
        DebugLog.debug(tag, "stop()")
        state.set(0)
        cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        val tv = view.get()
        if (tv == null) {
            cancel()
            return
        }
        if (!isRunning) {
            cancel()
            return
        }

        // The text comes from the wall clock, not from millisUntilFinished; for example, a tick at
        // 14:05:09 shows "05:09".
        val tipMsg = DateUtil.formatTime(System.currentTimeMillis(), "mm:ss")

        if (tv is HTextView) {
            tv.animateText(tipMsg)
        } else {
            tv.text = tipMsg
        }
    }

    override fun onFinish() {
    }

}
