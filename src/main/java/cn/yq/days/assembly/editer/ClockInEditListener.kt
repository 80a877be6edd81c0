/*
 * Editor callbacks plus a required handler for clock-in edit clicks.
 */
package cn.yq.days.assembly.editer

interface ClockInEditListener : AwEditListener {

    fun onItemClickByClockInEdit()
}
