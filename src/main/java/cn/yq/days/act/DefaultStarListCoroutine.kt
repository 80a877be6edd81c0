/*
 * Builds a new mutable star list for the picker, with the "none" star at index 0 followed by every
 * entry from the default star list.
 */
package cn.yq.days.act

import cn.yq.days.model.star.StarDescribeItem

internal fun defaultStarListCoroutine(): MutableList<StarDescribeItem> {
    val items: MutableList<StarDescribeItem> = ArrayList()
    val none = StarDescribeItem.createNoneStar()
    items.add(none)

    val defaultList: List<StarDescribeItem> = StarDescribeItem.defaultStarList()
    items.addAll(defaultList)
    return items
}
