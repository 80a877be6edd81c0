/*
 * Carries the reminder category that is reported as deleted.
 */
package cn.yq.days.event

import cn.yq.days.model.RemindCategory

data class CategoryDeleteEvent(val remindCategory: RemindCategory)
