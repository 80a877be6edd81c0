/*
 * Runs on Main from checkBgUrl: it refreshes the adapter, then stores newBgUrl so later checks
 * with the same url skip the refresh.
 */
package cn.yq.days.fragment

fun HomeFragment.notifySkinTheme(newDayStr: String, newBgUrl: String) {
    notifyAdapter2("notifySkinThemeUI()<-$newDayStr")
    // 修改全局缓存配置
    curSkinBgUrl = newBgUrl
}
