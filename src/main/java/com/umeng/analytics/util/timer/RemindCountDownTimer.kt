/*
 * Count-down timer that, on each tick, writes the RemindEvent's differByDHMS.tipMsg into a weakly
 * held TextView, animating the change for an HTextView. Construction sets the running flag, and
 * stop2 clears it and cancels. Any tick arriving after that, or after the view has been collected,
 * also cancels. The caller must call start().
 */
package com.umeng.analytics.util.timer

import android.os.CountDownTimer
import android.widget.TextView

import cn.yq.days.model.RemindEvent

import com.hanks.htextview.base.HTextView
import com.umeng.analytics.util.widget2.DebugLog

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class RemindCountDownTimer(
    val millisInFuture: Long,
    val countDownInterval: Long,
    textView: TextView,
    val event: RemindEvent
) : CountDownTimer(millisInFuture, countDownInterval) {
    private val view: WeakReference<TextView> = WeakReference(textView)
    private val state = AtomicInteger(0)
    /**
     * Adding the hash code keeps log tags apart when several timers exist for the same event
     * title.
     */
    private val tag = "AnimTimer_" + event.title + "_" + this.hashCode()

    private val isRunning get() = state.get() == 1

    init {
        state.set(1)
    }

    fun stop2() {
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
        // The text is read from the event on every tick; millisUntilFinished is not used.
        val tipMsg = event.differByDHMS.tipMsg

        if (tv is HTextView) {
            tv.animateText(tipMsg)
        } else {
            tv.text = tipMsg
        }
    }

    override fun onFinish() {
    }

}
