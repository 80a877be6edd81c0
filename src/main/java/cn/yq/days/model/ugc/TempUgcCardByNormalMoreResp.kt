package cn.yq.days.model.ugc

/**
 * @desc   : UGC卡片组-带分页格式组
 */
data class TempUgcCardByNormalMoreResp(
    var matterQos: List<UgcRawSource>? = null,
    var packges: List<UgcRawSource>? = null,
    var pageSum: Int = 1,//分页总数
    var isEnd: Boolean = false //是否后面没数据
)
