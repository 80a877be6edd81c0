/*
 * Heading row for a multi-type list adapter, reporting item type 201.
 */
package cn.yq.days.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TitleItem (
    val itemId:Int = 0,
    val itemTitle:CharSequence
):MultiItemEntity {
    override val itemType: Int
        get() = 201
}
