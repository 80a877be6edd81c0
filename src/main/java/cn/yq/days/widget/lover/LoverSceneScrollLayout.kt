/*
 * Lays out content wider than its height and pans it on a horizontal drag by scrolling the parent
 * view, not itself. onMeasure fixes the width at 1.35 times the height, and onSizeChanged centres
 * the parent's scroll. scrollLimit keeps every drag step between 0 and measuredWidth minus the
 * screen width. onInterceptTouchEvent and onTouchEvent share the drag state (mIsBeingDragged,
 * mLastMotionX and the down coordinates). Interception starts a drag once horizontal movement
 * passes the touch slop, and onTouchEvent then turns each move into a clamped parent scroll.
 */
package cn.yq.days.widget.lover

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.Scroller
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.roundToInt

class LoverSceneScrollLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mScroller: Scroller
    private var mIsBeingDragged = false

    private var mLastMotionX = 0f
    private var mTouchSlop: Int
    private var downRawX  = 0f
    private var downRawY  = 0f

    /**
     * Read once when the view is built; the scroll limit and the centring are both measured
     * against it.
     */
    private var screenWidth = 0

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        screenWidth = ScreenUtils.getAppScreenWidth()
        mScroller = Scroller(context)
    }

    /**
     * The parent must be a View, because the cast throws otherwise; a zero step is skipped.
     */
    private fun parentScrollBy(dx: Int) {
        if (dx == 0) return
        (this.parent as View).scrollBy(dx, 0)
    }

    private fun parentScrollX(): Int {
        return (this.parent as View).scrollX
    }

    /**
     * Returns the part of dx that keeps the parent's scrollX within 0..limit. With width 1350 and
     * screen 1080 the limit is 270: from 250, dx 40 gives 20, and from 10, dx -30 gives -10. If
     * scrollX is already past an edge, any step toward that edge gives 0.
     */
    private fun scrollLimit(dx: Int): Int {
        val parentScrollX = parentScrollX()
        val scrollXEnd = parentScrollX + dx

        val limit = measuredWidth - screenWidth
        if (dx >= 0) {
            if (parentScrollX == limit) return 0
            if (scrollXEnd <= limit) return dx
            if (parentScrollX < limit) return limit - parentScrollX
        } else {
            if (parentScrollX == 0) return 0
            if (scrollXEnd >= 0) return dx
            if (parentScrollX > 0) return - parentScrollX
        }
        return 0
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onInterceptTouchEvent(ev)
        // While a drag is in progress every move is taken at once, so children get no further
        // moves.
        if (ev.action == MotionEvent.ACTION_MOVE &&
            this.mIsBeingDragged
        ) {
            return true
        }
        if (super.onInterceptTouchEvent(ev)) {
            return true
        }
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                mLastMotionX = ev.x
                // A touch that lands while the scroller is still running counts as a drag at once.
                this.mIsBeingDragged = !mScroller.isFinished
            }

            MotionEvent.ACTION_MOVE -> {
                if (!this.mIsBeingDragged) {
                    // 都是一点点  优先 横向
                    val distanceY = ev.rawY - downRawY
                    // distanceY is signed, so only a downward move can beat the horizontal travel
                    // by more than the slop. Such a move is intercepted here, and onTouchEvent
                    // consumes it without scrolling.
                    val distanceX = Math.abs(ev.rawX - downRawX)
                    if (distanceX < distanceY - mTouchSlop) {
                        return true
                    }
                }
                val xDiff = Math.abs(ev.x - mLastMotionX)
                // Passing the slop starts the drag and resets the reference X, so the first scroll
                // doesn't jump. It also stops ancestors from intercepting the rest of the gesture.
                if (xDiff > mTouchSlop) {
                    this.mIsBeingDragged = true
                    mLastMotionX = ev.x
                    this.parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // The new pointer becomes the reference for deltaX, so the content doesn't jump
                // toward it.
                mLastMotionX = ev.getX(ev.actionIndex)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> this.mIsBeingDragged = false
        }

        return this.mIsBeingDragged
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The offered width spec is replaced: a height of 1000 px gives an exact width of 1350 px,
        // whatever space the parent offers.
        val viewSize = (parentHeightSize * 1.35f).roundToInt()
        val widthSpec = MeasureSpec.makeMeasureSpec(viewSize, MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Centers the content: width 1350 on a 1080 screen sets the parent's scrollX to 135,
        // whatever the current scrollX is.
        val leaveX = (width - screenWidth).toFloat()
        // This also runs on any later size change, so it re-centres even after the user has
        // dragged.
        parentScrollBy((leaveX / 2.0f).toInt() - parentScrollX())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onTouchEvent(ev)
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Stopping a running scroller hands the gesture straight to this view as a drag
                // and keeps the parent from intercepting it.
                this.mIsBeingDragged = !mScroller.isFinished
                if (!mScroller.isFinished) {
                    this.parent.requestDisallowInterceptTouchEvent(true)
                }
                if (!mScroller.isFinished) {
                    mScroller.abortAnimation()
                }
                mLastMotionX = ev.x
                downRawX = ev.rawX
                downRawY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                if (!this.mIsBeingDragged) {
                    // 都是一点点  优先 横向
                    val distanceY = ev.rawY - downRawY
                    val distanceX = Math.abs(ev.rawX - downRawX)
                    if (distanceX < distanceY - mTouchSlop) {
                        return true
                    }
                }

                val x = ev.x
                //位移位置
                var deltaX = x - mLastMotionX
                //当手指滑动距离超过 touchSlop 时，扣除 touchSlop 后再滑动
                if (!mIsBeingDragged && Math.abs(deltaX) > mTouchSlop) {
                    deltaX = if (deltaX > 0) {
                        // With a slop of 8, a first delta of 20 scrolls only 12, so the content
                        // doesn't leap by the slop distance.
                        deltaX - mTouchSlop
                    } else {
                        deltaX + mTouchSlop
                    }
                    this.mIsBeingDragged = true
                }
                if (this.mIsBeingDragged) {
                    // mLastMotionX moves only while dragging, so before the drag starts deltaX is
                    // measured from the down point.
                    mLastMotionX = x
                    // The sign is flipped: a finger moving right lowers the parent's scrollX,
                    // which shifts the content right.
                    val realDx = scrollLimit((-deltaX).roundToInt())
                    parentScrollBy(realDx)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (this.mIsBeingDragged) {
                this.mIsBeingDragged = false
            }
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true
    }
}
