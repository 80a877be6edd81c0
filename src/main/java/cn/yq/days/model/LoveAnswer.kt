/*
 * Holds nullable option, user-answer and feedback strings, plus an integer flag defaulting to 0.
 */
package cn.yq.days.model

data class LoveAnswer(
    var options : String? = null,
    var userAnswer : String? = null,
    var adFeedBack : String? = null,
    var flag : Int = 0
)
