/*
 * A background task that installs the crash handler, initialises push with the app context and
 * logs the time this took in milliseconds.
 */
package cn.yq.days.base

import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.ThreadUtils
import com.umeng.analytics.util.push.PushHelperManager
import com.umeng.analytics.util.widget2.DebugLog

/**
 * 初始化第一部分
 */
class InitPart1Task : ThreadUtils.SimpleTask<Any>() {
    override fun doInBackground(): Any {
        val st = System.currentTimeMillis()
        //初始化全局异常捕获
        CrashUtils.init()
        PushHelperManager.getInstance().init(AppConstants.context)
        DebugLog.info("SuperApplication", "initPart1()," +
                "usedTime=${System.currentTimeMillis() - st}")
        // The result value is not used, since onSuccess does nothing.
        return true
    }

    override fun onSuccess(result: Any?) {
    }
}
