/*
 * Leaves each snap choice to PagerGridLayoutManager; under any other layout manager nothing snaps:
 * zero distance, no snap view, no target position.
 */
package cn.yq.days.widget.grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * 分页网格的整页吸附
 */
class PagerGridSnapHelper : SnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val manager = layoutManager as? PagerGridLayoutManager ?: return intArrayOf(0, 0)
        return manager.getSnapDistance(manager.getPosition(targetView))
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        (layoutManager as? PagerGridLayoutManager)?.findSnapView()

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val manager = layoutManager as? PagerGridLayoutManager ?: return RecyclerView.NO_POSITION
        // Only the velocity along the scroll axis counts; in a vertical grid a velocityY of 1200
        // passes true, while -1200 or 0 passes false.
        val velocity = if (manager.canScrollHorizontally()) velocityX else velocityY
        return manager.findTargetPosition(velocity > 0)
    }
}
