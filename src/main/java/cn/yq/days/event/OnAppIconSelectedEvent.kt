/*
 * Wraps one chosen AppIconByOtherItem; data-class equality compares only that item.
 */
package cn.yq.days.event

import cn.yq.days.model.AppIconByOtherItem

data class OnAppIconSelectedEvent(val appIcon: AppIconByOtherItem)
