/*
 * Carries a changed reminder category plus a flag marking it as added.
 */
package cn.yq.days.event

import cn.yq.days.model.RemindCategory

data class CategoryChangeEvent(val remindCategory: RemindCategory,val isAdded:Boolean)
