/*
 * Wraps one RemindCategory, and data-class equality compares it with equals.
 */
package cn.yq.days.event

import cn.yq.days.model.RemindCategory

data class OnRemindCategoryChangedEvent(val category: RemindCategory)
