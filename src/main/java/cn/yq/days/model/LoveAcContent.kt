/*
 * Pairs a nullable question string with a nullable list of answers, both defaulting to null.
 */
package cn.yq.days.model

data class LoveAcContent(
    var adQues : String? = null,
    var answers : List<LoveAnswer>? = null
)
