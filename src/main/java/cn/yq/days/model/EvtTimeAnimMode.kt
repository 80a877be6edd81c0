/*
 * Pairs an AnimType with a checked flag, titled via the type's ordinal.
 */
package cn.yq.days.model

import cn.yq.days.dm.AnimType

/**
 * 事件时间动画模式
 */
data class EvtTimeAnimMode(var animType: AnimType, var checked: Boolean = false) {
    fun getTitleStr(): String {
        return AnimType.labelOf(animType.ordinal)
    }
}
