/*
 * One page of decision problems, with a flag marking the final page.
 */
package cn.yq.days.model

data class SmallDecisionProblemListResult(
    val lists: List<SmallDecisionProblemItem>?,
    val isEnd: Boolean
)
