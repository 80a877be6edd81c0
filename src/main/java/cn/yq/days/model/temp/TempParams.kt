package cn.yq.days.model.temp

/**
 * 用于临时传递简单参数
 */
data class TempParams(
    var intValueA : Int = 0,
    var intValueB : Int = 0,
    var intValueC : Int = 0,

    var stringValueA : String?= null,
    var stringValueB : String? = null,
    var stringValueC : String? = null,
)
