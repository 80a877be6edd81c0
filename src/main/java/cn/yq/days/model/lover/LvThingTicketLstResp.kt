package cn.yq.days.model.lover

/**
 * 爱情卡券列表
 */
data class LvThingTicketLstResp (
    var items: List<LvThingTicket>? = null,
)
