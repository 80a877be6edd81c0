package cn.yq.days.model.lover

/**
 * 事项列表响应数据
 */
data class LvThingLstResp (
    var events: List<LvThing>? = null,
    var pageSum: Int = 1,
    var isEnd: Boolean = false,
    var total: Int = 0,
    var finishCount: Int = 0,
)
