/*
 * itemUrl defaults to null; checkState and showVipCard are mutable flags defaulting false.
 */
package cn.yq.days.model.lover

data class LvBgAddItem(val itemId: Int,
                       val itemRes: Int,
                       val itemUrl: String ?= null,
                       var checkState: Boolean = false,
                       var showVipCard: Boolean = false /*是否需要显示成为会员的提示*/) {
}
