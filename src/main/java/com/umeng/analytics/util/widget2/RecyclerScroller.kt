/*
 * Scrolls a RecyclerView so that a given adapter position ends up at the top. It picks the scroll
 * method by whether that position is among the attached children.
 */
package com.umeng.analytics.util.widget2

import androidx.recyclerview.widget.RecyclerView

/**
 * 平滑滚动，使指定位置的条目位于最前面，不会出现突兀的闪烁
 */
object RecyclerScroller {
    fun scrollToPositionSmoothly(mRecyclerView: RecyclerView, position: Int) {
        try {
            val firstChild = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
            val lastChild = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
            if (position < firstChild) {
                mRecyclerView.smoothScrollToPosition(position)
            } else if (position <= lastChild) {
                // For example, a first attached position of 10 and a target of 13 give child index
                // 3. Scrolling by that child's top of, say, 240 px brings it to the top edge.
                val index = position - firstChild
                if (index in 0..<mRecyclerView.childCount) {
                    val top = mRecyclerView.getChildAt(index).top
                    mRecyclerView.smoothScrollBy(0, top)
                }
            } else {
                mRecyclerView.smoothScrollToPosition(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
