/*
 * Holds a single read-only LvWish item, compared by value.
 */
package cn.yq.days.event

import cn.yq.days.model.lover.LvWish

data class OnLvWishEditEvent(
    val item: LvWish
)
