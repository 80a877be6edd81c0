/*
 * Pairs a cover index string with an optional resource, -1 when unset, and a selection state.
 */
package cn.yq.days.model

data class CategoryCoverItem(
    val index: String,
    val resId: Int = -1,
    var checkState: Boolean = false,
)
