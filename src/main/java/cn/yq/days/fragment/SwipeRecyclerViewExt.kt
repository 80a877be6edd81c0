package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * The home list's popup state: while the long-press popup is shown, a finger move beyond the touch
 * slop (the drag that the same long press starts) tells the small-move listener once.
 */
private class SmallMoveWatcher(private val slop: Int) {
    var popupShow = false
    var listener: (() -> Unit)? = null
    private var anchorX = Float.NaN
    private var anchorY = Float.NaN

    fun showPopup(show: Boolean) {
        popupShow = show
        anchorX = Float.NaN
        anchorY = Float.NaN
    }

    fun onTouch(event: MotionEvent) {
        if (!popupShow || event.actionMasked != MotionEvent.ACTION_MOVE) {
            return
        }
        // The first move after the popup opened is where the finger rests.
        if (anchorX.isNaN()) {
            anchorX = event.x
            anchorY = event.y
            return
        }
        if (abs(event.x - anchorX) > slop || abs(event.y - anchorY) > slop) {
            popupShow = false
            listener?.invoke()
        }
    }
}

private val watchers = WeakHashMap<SwipeRecyclerView, SmallMoveWatcher>()

@SuppressLint("ClickableViewAccessibility")
private fun SwipeRecyclerView.smallMoveWatcher(): SmallMoveWatcher {
    return watchers.getOrPut(this) {
        val watcher = SmallMoveWatcher(ViewConfiguration.get(context).scaledTouchSlop)
        // Once the drag helper takes the gesture, the moves reach the list's own touch listener.
        setOnTouchListener { _, event ->
            watcher.onTouch(event)
            false
        }
        watcher
    }
}

fun SwipeRecyclerView.setPopupStateShow(show: Boolean) {
    smallMoveWatcher().showPopup(show)
}

fun SwipeRecyclerView.setSmallMoveListener(listener: () -> Unit) {
    smallMoveWatcher().listener = listener
}
