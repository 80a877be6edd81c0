/*
 * Logs each activity lifecycle transition at debug level, tagged with the activity's simple class
 * name. It plugs into the Utils lifecycle callback base class. Every override calls super first,
 * so the base class handling still runs, and then writes one log line. onLifecycleChanged adds
 * nothing of its own.
 */
package cn.yq.days.model

import android.app.Activity

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.Utils
import com.umeng.analytics.util.widget2.DebugLog

class OnActivityLifecycleWatcher : Utils.ActivityLifecycleCallbacks() {

    /**
     * The log tag is this class's simple name, shared by every callback's log line.
     */
    private val TAG = OnActivityLifecycleWatcher::class.java.simpleName

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        val actClsName = getActivityClsName(activity)
        DebugLog.debug(TAG, "onActivityCreated(),actClsName=" + actClsName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        val actClsName = getActivityClsName(activity)
        DebugLog.debug(TAG, "onActivityDestroyed(),actClsName=" + actClsName)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        val actClsName = getActivityClsName(activity)
        DebugLog.debug(TAG, "onActivityPaused(),actClsName=" + actClsName)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        val actClsName = getActivityClsName(activity)
        DebugLog.debug(TAG, "onActivityResumed(),actClsName=" + actClsName)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        val actClsName = getActivityClsName(activity)
        DebugLog.debug(TAG, "onActivityStarted(),actClsName=" + actClsName)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        val actClsName = getActivityClsName(activity)
        DebugLog.debug(TAG, "onActivityStopped(),actClsName=" + actClsName)
    }

    /**
     * Only forwards to the base class; event may be null, as the signature allows.
     */
    override fun onLifecycleChanged(activity: Activity, event: Lifecycle.Event?) {
        super.onLifecycleChanged(activity, event)
    }

    /**
     * Uses the simple name without its package, so same-named activities from different packages
     * log identically.
     */
    private fun getActivityClsName(activity: Activity) : String {
        return activity.javaClass.simpleName
    }

}
