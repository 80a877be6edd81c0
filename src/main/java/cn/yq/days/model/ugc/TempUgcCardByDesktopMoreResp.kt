package cn.yq.days.model.ugc

import cn.yq.days.model.UgcDesktopIconMoreRespBean

/**
 * @desc   :桌面组件UGC分页包
 */
data class TempUgcCardByDesktopMoreResp(
    var packges: List<UgcDesktopIconMoreRespBean>? = null,
    var pageSum: Int = 1,//分页总数
    var isEnd: Boolean = false //是否后面没数据
)
