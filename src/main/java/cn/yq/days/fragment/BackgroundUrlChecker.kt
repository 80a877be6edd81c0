package cn.yq.days.fragment

import cn.yq.days.model.RemindEvent
import cn.yq.days.widget.EventBackgroundView
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the background url for the event and only refreshes the skin
 * when it differs from the current one.
 */
suspend fun HomeFragment.checkBgUrl(event: RemindEvent, newDayStr: String) {
    val newBgUrl = EventBackgroundView.buildTmpBgUrl(event)

    // 目前皮肤的url
    val curBgUrl = curSkinBgUrl
    // Skipped only when a current url exists and matches ignoring case; an empty current url
    // always forces a refresh.
    if (!curBgUrl.isNullOrEmpty() && newBgUrl.equals(curSkinBgUrl, ignoreCase = true)) {
        DebugLog.info(
            notifyTag, "notifySkinThemeUI()," +
                    "与上次的背景一样不需要再次调用notifyAdapter()方法,curBgUrl=[" + curSkinBgUrl + "],newBgUrl=[" + newBgUrl + "]"
        )
    } else {
        DebugLog.info(notifyTag, "notifySkinThemeUI(),准备调用notifyA()方法,curBgUrl=$curSkinBgUrl,newBgUrl=$newBgUrl")

        // curSkinBgUrl changes inside notifySkinTheme on Main, only after the adapter is
        // notified.
        withContext(Dispatchers.Main) {
            notifySkinTheme(newDayStr, newBgUrl)
        }
    }
}
