/*
 * Keeps the parent from intercepting touches while this view is pressed, releases the parent on
 * ACTION_UP, and returns false so the view still handles each event.
 */
package cn.yq.days.act

import android.view.MotionEvent
import android.view.View

class ParentInterceptTouchListener : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
