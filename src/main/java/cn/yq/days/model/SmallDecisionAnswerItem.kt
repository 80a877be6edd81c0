package cn.yq.days.model

/**
 *@desc :答案实体
 */
data class SmallDecisionAnswerItem(
    val uuId : String? = "",
    var answerContent : String ? = "",
    val problemType : String? = null,
    val addTime : String ?= null,
)
