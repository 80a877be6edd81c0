/*
 * Requests a page switch either by tab id and card index or by position.
 */
package cn.yq.days.event

data class ChangeVpIndexEvent(var tabId:String,var cardIndex:Int) {
    /** 按位置切换时的目标页 */
    var newPos: Int = 0
    /** 按位置切换时的来源标记 */
    var tabPos: Int = 0

    /**
     * In the position form, tabId stays empty and cardIndex stays 0.
     */
    constructor(position: Int, mark: Int) : this("", 0) {
        newPos = position
        tabPos = mark
    }
}
