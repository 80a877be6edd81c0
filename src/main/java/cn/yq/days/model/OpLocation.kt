/*
 * Groups the two optional copy settings, and either one may be null.
 */
package cn.yq.days.model

data class OpLocation(
    var memberCenter: OpByMemberCenter? = null,
    var personalCenter: OpByPersonalCenter? = null
)
