/*
 * Wraps a nullable list of answer items, so the list itself may be null.
 */
package cn.yq.days.model

data class SmallDecisionAnswerListResult(val lists : List<SmallDecisionAnswerItem>?)
