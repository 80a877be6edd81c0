/*
 * Carries one SmallDecisionProblemItem as its only value.
 */
package cn.yq.days.model

data class SmallDecisionChoiceEvent(val decisionProblemItem: SmallDecisionProblemItem)
