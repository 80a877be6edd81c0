/*
 * Called on Main by ipTipsCheck to refresh the tips shown in fgHomeTev.
 */
package cn.yq.days.fragment

fun HomeFragment.upDateTips() {
    binding.fgHomeTev.updateTips()
}
