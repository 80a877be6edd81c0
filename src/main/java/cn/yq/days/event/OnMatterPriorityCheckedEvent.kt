/*
 * Wraps one mutable MatterPriority value, which alone decides data-class equality.
 */
package cn.yq.days.event

import cn.yq.days.model.MatterPriority

data class OnMatterPriorityCheckedEvent(var pb: MatterPriority)
