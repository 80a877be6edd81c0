/*
 * Pairs a cover drawable resource with its selection state.
 */
package cn.yq.days.model

data class CategoryCoverAddItem(
    val resId: Int,
    var checkState: Boolean = false,
)
