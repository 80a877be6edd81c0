/*
 * Carries the new DeskU merge info after its state changes.
 */
package cn.yq.days.event

import cn.yq.days.model.desku.DeskUMergeInfo

data class DeskUMergeStateChangeEvent(val newDeskUMergeInfo: DeskUMergeInfo)
