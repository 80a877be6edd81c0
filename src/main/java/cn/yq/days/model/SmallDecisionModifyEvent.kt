/*
 * Carries a modification action code and, optionally, the decision problem it affects.
 */
package cn.yq.days.model

data class SmallDecisionModifyEvent (
    val action: Int,
    val operaProblem: SmallDecisionProblemItem? = null
)
