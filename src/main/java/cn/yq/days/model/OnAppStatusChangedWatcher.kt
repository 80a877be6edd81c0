/*
 * Measures how long the app stays in the background and reopens the splash guide screen when it
 * returns after long enough. onBackground stamps backTime, refreshes the app-started state and may
 * switch the launcher icon. onForeground compares the elapsed time with showSplashIntervalTime and
 * starts GuideActivity, marked as coming from the background, unless the foreground activity is
 * one of the two ignored guide screens. backTime is reset to 0 after each check, so a foreground
 * event with no prior background counts the whole epoch time as elapsed.
 */
package cn.yq.days.model

import android.app.Activity

import cn.yq.days.act.GuideActivity
import cn.yq.days.act.NewUserGuideActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.Utils
import com.umeng.analytics.util.widget2.DebugLog

import java.util.concurrent.atomic.AtomicLong

class OnAppStatusChangedWatcher : Utils.OnAppStatusChangedListener {

    private val TAG = OnAppStatusChangedWatcher::class.java.simpleName
    /**
     * Millisecond timestamp of the last move to the background; set back to 0 after each
     * foreground check.
     */
    private val backTime = AtomicLong(0)
    /**
     * Simple names of the activities that never trigger the splash; filled lazily on the first
     * check.
     */
    private val ignoreList = LinkedHashSet<String>()

    override fun onBackground(activity: Activity?) {
        val actClsName = activity?.javaClass?.simpleName
        DebugLog.info(TAG, "onBackground(),actClsName=" + actClsName)
        backTime.set(System.currentTimeMillis())
        try {
            AppConstants.setAppStarted(AppConstants.checkAppIsRunning(),"进入后台")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val prefUtil = MySharePrefUtil
            val appIconName = prefUtil.getAppIconName()
            var defaultIpForm = prefUtil.getTargetIPForm()
            // The launcher icon changes only when the stored target differs from the current icon
            // name.
            if (defaultIpForm != appIconName) {
                AppConstants.changeLauncher(defaultIpForm)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onForeground(activity: Activity?) {
        try {
            AppConstants.setAppStarted(AppConstants.checkAppIsRunning(), "进入前台")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val actClsName = activity?.javaClass?.simpleName
        val INTERVAL_TIME = showSplashIntervalTime()
        DebugLog.info(TAG, "onForeground(),actClsName=" + actClsName + ",INTERVAL_TIME=" + INTERVAL_TIME)
        // A non-positive interval turns the splash jump off and returns before backTime and
        // ignoreList are touched.
        if(INTERVAL_TIME <= 0) return
        if (ignoreList.size == 0) {
            var guideCls = GuideActivity::class.java
            var guideClsName = guideCls.simpleName
            ignoreList.add(guideClsName)
            var ngCls = NewUserGuideActivity::class.java
            var ngClsName = ngCls.simpleName
            ignoreList.add(ngClsName)
        }
        val totalTime = System.currentTimeMillis() - backTime.get()
        if (totalTime >= INTERVAL_TIME) {
            if(!ignoreList.contains(actClsName)) {
                if(activity != null) {
                    var splashIntent = GuideActivity.createLaunchIntent(activity, fromType = StartFromType.BACKGROUND)
                    activity.startActivity(splashIntent)
                }
                DebugLog.error(TAG, "onForeground(),["+actClsName+"]即将跳转至开屏")
            } else {
                DebugLog.error(TAG, "onForeground(),["+actClsName+"]被忽略，不需要跳转至开屏")
            }
        } else {
            DebugLog.debug(TAG, "onForeground(),进入后台的时长不足"+(INTERVAL_TIME/1000)+"秒,totalTime="+(totalTime/1000))
        }
        backTime.set(0)
    }

    companion object {
        /**
         * Reads the online interval in seconds and returns 0 when it is negative. Values over 300
         * are clamped to 300, so 600 gives 300000 ms and 45 gives 45000 ms.
         */
        fun showSplashIntervalTime() : Long {
            var max = 300
            var intervalTime = MySharePrefUtil.getOnlineArgument().intervalTime
            if (intervalTime < 0) {
                return 0L
            }
            if(intervalTime > max) {
                intervalTime = max
            } else if(intervalTime < 0) {
                intervalTime = 0
            }
            return intervalTime * 1000L
        }
    }
}
