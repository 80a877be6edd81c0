package com.umeng.analytics.util.widget2

import cn.yq.days.model.OnActivityLifecycleWatcher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/**
 * The app's first start-up step (SuperApplication.onCreate): hands the application to the util library and
 * registers the activity lifecycle logger.
 */
object UtilsInitializer {
    @JvmStatic
    fun init() {
        Utils.init(Utils.getApp())
        ActivityUtils.addActivityLifecycleCallbacks(OnActivityLifecycleWatcher())
    }
}
