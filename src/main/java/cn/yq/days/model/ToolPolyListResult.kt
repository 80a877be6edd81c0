/*
 * Wraps a nullable list of ToolPolyListItem groups, each with title and products.
 */
package cn.yq.days.model

data class ToolPolyListResult(val lists:List<ToolPolyListItem>?)
