package cn.yq.days.widget.grid

import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * 分页网格布局: 每页 rows 行 columns 列, 按页横向(orientation=1)或纵向(0)滚动
 */
class PagerGridLayoutManager(
    private val rows: Int,
    private val columns: Int,
    private var orientation: Int
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    interface PageListener {
        fun onPageSizeChanged(pageSize: Int)

        fun onPageSelect(pageIndex: Int)
    }

    private var pageListener: PageListener? = null
    private var offset = 0
    private var lastPageCount = -1
    private var lastPageIndex = -1

    private val onePageSize get() = rows * columns
    private val pageWidth get() = width - paddingLeft - paddingRight
    private val pageHeight get() = height - paddingTop - paddingBottom
    private val pageLength get() = if (orientation == HORIZONTAL) pageWidth else pageHeight

    fun setPageListener(listener: PageListener?) {
        pageListener = listener
        lastPageCount = -1
        lastPageIndex = -1
    }

    fun setOrientationType(orientation: Int): Int {
        if (this.orientation != orientation) {
            this.orientation = orientation
            offset = 0
            requestLayout()
        }
        return orientation
    }

    fun getPageCount(): Int = if (itemCount <= 0) 0 else (itemCount + onePageSize - 1) / onePageSize

    /**
     * 距离最近的页码
     */
    fun getNearestPageIndex(): Int = if (pageLength <= 0) 0 else (offset.toFloat() / pageLength).roundToInt()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = orientation == HORIZONTAL

    override fun canScrollVertically(): Boolean = orientation == VERTICAL

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            notifyPages()
            return
        }
        if (state.isPreLayout) return
        offset = offset.coerceIn(0, maxOffset())
        fill(recycler)
        notifyPages()
    }

    private fun maxOffset(): Int = ((getPageCount() - 1).coerceAtLeast(0)) * pageLength

    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val itemW = pageWidth / columns
        val itemH = pageHeight / rows
        for (pos in 0 until itemCount) {
            val page = pos / onePageSize
            val idx = pos % onePageSize
            var left = paddingLeft + (idx % columns) * itemW
            var top = paddingTop + (idx / columns) * itemH
            if (orientation == HORIZONTAL) left += page * pageWidth - offset else top += page * pageHeight - offset
            // Only cells that intersect the visible area are laid out.
            if (left + itemW <= 0 || left >= width || top + itemH <= 0 || top >= height) continue
            val child = recycler.getViewForPosition(pos)
            addView(child)
            child.measure(
                View.MeasureSpec.makeMeasureSpec(itemW, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(itemH, View.MeasureSpec.EXACTLY)
            )
            layoutDecorated(child, left, top, left + itemW, top + itemH)
        }
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        val target = (offset + delta).coerceIn(0, maxOffset())
        val consumed = target - offset
        offset = target
        fill(recycler)
        return consumed
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dy, recycler)

    override fun scrollToPosition(position: Int) {
        offset = (position / onePageSize) * pageLength
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller = androidx.recyclerview.widget.LinearSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        val target = (targetPosition / onePageSize) * pageLength
        val dir = if (target > offset) 1f else if (target < offset) -1f else 0f
        return if (orientation == HORIZONTAL) PointF(dir, 0f) else PointF(0f, dir)
    }

    /**
     * 从当前位置滚到 position 所在页起点的距离
     */
    fun getSnapDistance(position: Int): IntArray {
        val distance = (position / onePageSize) * pageLength - offset
        return if (orientation == HORIZONTAL) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    fun findSnapView(): View? {
        val page = getNearestPageIndex()
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (getPosition(child) / onePageSize == page) return child
        }
        return null
    }

    /**
     * 按滑动方向得到目标页的第一个位置
     */
    fun findTargetPosition(forward: Boolean): Int {
        val current = if (pageLength <= 0) 0 else offset / pageLength
        val page = (if (forward) current + 1 else current).coerceIn(0, (getPageCount() - 1).coerceAtLeast(0))
        return page * onePageSize
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) notifyPages()
    }

    private fun notifyPages() {
        val count = getPageCount()
        if (count != lastPageCount) {
            lastPageCount = count
            PagerConfig.logi("onPageSizeChanged($count)")
            pageListener?.onPageSizeChanged(count)
        }
        val index = getNearestPageIndex()
        if (count > 0 && index != lastPageIndex) {
            lastPageIndex = index
            PagerConfig.logi("onPageSelect($index)")
            pageListener?.onPageSelect(index)
        }
    }

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }
}
