/*
 * Scrolls a RecyclerView continuously by re-posting a task on the view's message queue while
 * running is set.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * 自动滚动的RecyclerView: start() 开始, stop() 停止
 */
class AutoPollRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    private var running = false
    /**
     * The task holds the view only weakly, so a queued task does not keep a dropped view
     * reachable.
     */
    private val pollTask = AutoPollTask(WeakReference(this))

    private class AutoPollTask(private val ref: WeakReference<AutoPollRecycleView>) : Runnable {
        override fun run() {
            val view = ref.get() ?: return
            if (view.running) {
                // Moves 2 px on each axis every 16 ms, which is at most about 125 px per second.
                view.scrollBy(2, 2)
                view.postDelayed(this, TIME_AUTO_POLL)
            }
        }
    }

    fun start() {
        if (running) {
            // Restarting removes the queued task first, so repeated start calls keep a single
            // loop.
            stop()
        }
        running = true
        postDelayed(pollTask, TIME_AUTO_POLL)
    }

    fun stop() {
        running = false
        removeCallbacks(pollTask)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TIME_AUTO_POLL = 16L
    }
}
