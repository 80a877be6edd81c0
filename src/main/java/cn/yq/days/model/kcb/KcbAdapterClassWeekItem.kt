/*
 * Selectable week entry pairing a week position with its checked flag.
 */
package cn.yq.days.model.kcb

data class KcbAdapterClassWeekItem(
    val weekPos:Int,
    var checkState:Boolean = false,
) {

}
