/*
 * Wraps a nullable list of LvSafeRangeItem entries as one result.
 */
package cn.yq.days.model.lover

data class LvSafeRangeListResult(val items: List<LvSafeRangeItem>?)
