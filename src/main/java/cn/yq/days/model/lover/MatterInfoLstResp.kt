/*
 * Holds one page of MatterInfo items with paging flags; lists defaults to null and pageSum to 1.
 */
package cn.yq.days.model.lover

import cn.yq.days.model.MatterInfo

data class MatterInfoLstResp(
    var lists: MutableList<MatterInfo>? = null,
    var pageSum: Int = 1,
    var isEnd: Boolean = false,
    var totalCount: Int = 0
)
