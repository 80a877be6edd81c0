/*
 * Holds a nullable list of categories, so callers must handle null cats.
 */
package cn.yq.days.model

data class RemindCategoryResult(var cats:List<RemindCategory>?)
