package cn.yq.days.model.desku

/**
 * desc   : 拖我模板数据，列表Bean
 */
data class DeskUTemplateResp(
    var lists:MutableList<DeskUTemplate>? = null,
    )
