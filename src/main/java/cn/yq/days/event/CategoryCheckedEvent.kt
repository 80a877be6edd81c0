/*
 * Carries the reminder category that is reported as checked.
 */
package cn.yq.days.event

import cn.yq.days.model.RemindCategory

data class CategoryCheckedEvent(val remindCategory: RemindCategory)
