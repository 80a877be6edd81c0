/*
 * Holds one page of wishes, with paging flags and total and finished counts.
 */
package cn.yq.days.model.lover

data class LvWishLstResp(
    var wishs: MutableList<LvWish>? = null,
    var pageSum: Int = 1,
    var isEnd: Boolean = false,
    var total: Int = 0,
    var finishCount: Int = 0
)
