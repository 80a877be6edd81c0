/*
 * Holds list settings in mutable fields, with defaults that show finished items, use sort type 0,
 * set no statuses and use MatterPriority.ALL.
 */
package cn.yq.days.event

import cn.yq.days.model.MatterPriority

data class OnMatterSettingChangedEvent(
    var hideFinish: Boolean = false, //默认不隐藏已完成日子
    var sortType: Int = 0, //排序方式
    var stLst: MutableSet<Int> = mutableSetOf(), //日子状态
    var pri: MatterPriority = MatterPriority.ALL //重要程度
) {
    /**
     * The status set is rebuilt here because the generated copy would share stLst, so edits
     * through either instance would change both.
     */
    fun copy(): OnMatterSettingChangedEvent {
        val lst = mutableSetOf<Int>()
        lst.addAll(stLst)
        return OnMatterSettingChangedEvent(hideFinish, sortType, lst, pri)
    }

    /**
     * Clears and then adds, so the set always ends holding only st; for example, {1, 2} becomes
     * {3}.
     */
    fun addSt(st: Int) {
        stLst.clear()
        stLst.add(st)
    }
}
