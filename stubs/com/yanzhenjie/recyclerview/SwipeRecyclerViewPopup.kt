// Stands in for two members of the app's own build of SwipeRecyclerView (com.yanzhenjie.recyclerview) that the
// served 1.3.2 lacks: a flag telling the list a long-press popup is showing, and a listener told when the finger
// then moves beyond the touch slop (the home list closes its popup then).
package com.yanzhenjie.recyclerview

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import kotlin.math.abs

private class PopupMoveWatcher(view: SwipeRecyclerView) : RecyclerView.SimpleOnItemTouchListener(),
    View.OnTouchListener {
    var popupShow = false
    var listener: (() -> Unit)? = null
    private val slop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    // Sees the gesture until an item drag takes it over; the touch listener sees it after that.
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        check(e)
        return false
    }

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        check(e)
        return false
    }

    private fun check(e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> if (popupShow && (abs(e.x - downX) > slop || abs(e.y - downY) > slop)) {
                popupShow = false
                listener?.invoke()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> popupShow = false
        }
    }
}

private val watchers = WeakHashMap<SwipeRecyclerView, PopupMoveWatcher>()

private fun SwipeRecyclerView.popupWatcher(): PopupMoveWatcher = watchers.getOrPut(this) {
    PopupMoveWatcher(this).also {
        addOnItemTouchListener(it)
        setOnTouchListener(it)
    }
}

fun SwipeRecyclerView.setPopupStateShow(show: Boolean) {
    popupWatcher().popupShow = show
}

fun SwipeRecyclerView.setSmallMoveListener(listener: () -> Unit) {
    popupWatcher().listener = listener
}
