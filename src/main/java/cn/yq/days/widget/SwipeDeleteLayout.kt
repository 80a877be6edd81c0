/*
 * Uses ViewDragHelper to let the first child slide left and reveal the second child, which sits
 * just past its right edge. onFinishInflate picks the two children, onSizeChanged records their
 * measured sizes, and onLayout places them side by side. During a drag the callback clamps each
 * child and moves the other one by the same dx, so both travel together. On release the content
 * settles open at -deleteWidth or closed at 0, and computeScroll drives the animation frames.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * 删除view
 * 内容可以滑动显示删除按钮
 */
class SwipeDeleteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }
    /**
     * Lazy, so the helper is built on first touch, after dragHelperCallback (declared below) has
     * been assigned; creating it eagerly here would run before that assignment.
     */
    private val viewDragHelper by lazy {
        ViewDragHelper.create(this, 1.0f, dragHelperCallback)
    }

    private val dragHelperCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == contentView || child == deleteView
        }

        // Content stays between -deleteWidth and 0, and the delete view stays between contentWidth
        // - deleteWidth and contentWidth; with deleteWidth 200, a content left of -250 becomes
        // -200.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            var mLeft = left
            if (child == contentView) {
                if (mLeft > 0) {
                    mLeft = 0
                } else if (mLeft < -deleteWidth) {
                    mLeft = -deleteWidth
                }
            } else if (child == deleteView) {
                if (mLeft > contentWidth) {
                    mLeft = contentWidth
                } else if (mLeft < contentWidth - deleteWidth) {
                    mLeft = contentWidth - deleteWidth
                }
            }
            return mLeft
        }

        // A non-zero range lets the helper claim horizontal drags that start over clickable
        // children; with no delete view, deleteWidth is 0.
        override fun getViewHorizontalDragRange(child: View): Int {
            return deleteWidth
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            // Shifting the partner view by the same dx keeps the two children adjacent, whichever
            // one is being dragged.
            if (changedView == contentView) {
                deleteView?.layout(
                    deleteView?.left?.plus(dx) ?: 0,
                    deleteView?.top?.plus(dy) ?: 0,
                    deleteView?.right?.plus(dx) ?: 0,
                    deleteView?.bottom?.plus(dy) ?: 0
                )
            } else if (changedView == deleteView) {
                contentView?.layout(
                    contentView?.left?.plus(dx) ?: 0,
                    contentView?.top?.plus(dy) ?: 0,
                    contentView?.right?.plus(dx) ?: 0,
                    contentView?.bottom?.plus(dy) ?: 0
                )
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            // A fling faster than 2000 px/s decides by its direction; otherwise the half-way point
            // decides. With deleteWidth 200, a content left of -90 closes and -120 opens.
            if (xvel < -2000) {
                open()
            } else if (xvel > 2000) {
                close()
            } else {
                contentView?.let {
                    if (it.left > -deleteWidth / 2) {
                        close()
                    } else {
                        open()
                    }
                }
            }
        }
    }

    private fun close() {
        contentView?.let {
            // Only the content view is animated. The settle steps report each move through
            // onViewPositionChanged, which carries the delete view along, and the invalidate
            // triggers computeScroll.
            viewDragHelper.smoothSlideViewTo(it, 0, it.top)
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private fun open() {
        contentView?.let {
            viewDragHelper.smoothSlideViewTo(it, -deleteWidth, it.top)
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun computeScroll() {
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private var contentView: View? = null
    private var deleteView: View? = null
    private var deleteWidth = 0
    private var contentWidth = 0
    private var contentHeight = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child 0 is the content and child 1, if present, is the delete view; tryCaptureView
        // accepts only these two.
        if (childCount > 0) {
            contentView = getChildAt(0)
            if (childCount > 1) {
                deleteView = getChildAt(1)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null){
            return super.onInterceptTouchEvent(ev)
        }
        // The helper's own decision is kept, but an ACTION_MOVE past the touch slop on either axis
        // forces interception, so the children stop receiving the gesture.
        var result = viewDragHelper.shouldInterceptTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.x - downX) >= touchSlop || abs(ev.y - downY) >= touchSlop) {
                    result = true
                }
            }
        }

        return result
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Replaces the FrameLayout placement so the content starts at left 0 and the delete view
        // sits just past its right edge; each layout pass therefore returns both children to the
        // closed position.
        contentView?.layout(0, 0, contentWidth, contentHeight)
        deleteView?.layout(
            contentWidth, 0, contentWidth + deleteWidth, contentHeight
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // onSizeChanged runs during layout before onLayout, so these measured sizes are ready for
        // the positioning done there.
        contentWidth = contentView?.measuredWidth ?: 0
        contentHeight = contentView?.measuredHeight ?: 0
        deleteWidth = deleteView?.measuredWidth ?: 0
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null){
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // downX and downY are reset on every move, so this compares only the last step. A
                // mostly horizontal step stops ancestors, such as a scrolling list, from taking
                // the gesture.
                if (abs(event.x - downX) > abs(event.y - downY)) {
                    requestDisallowInterceptTouchEvent(true)
                }
                downX = event.x
                downY = event.y
            }
        }
        viewDragHelper.processTouchEvent(event)
        return true
    }
}
