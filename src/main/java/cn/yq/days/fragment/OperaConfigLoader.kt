package cn.yq.days.fragment

import cn.yq.days.http.HttpService
import cn.yq.days.widget.OperateConfig
import com.umeng.analytics.util.widget2.DebugLog

/**
 * Loads the operation config; returns null when the request fails.
 */
fun HomeFragment.loadOperaConfig(): OperateConfig? {
    var cfgModel: OperateConfig? = null
    try {
        // Any exception is logged and swallowed, so the caller only ever sees null, never the
        // error.
        cfgModel = HttpService.loadOperateConfig2(0)
    } catch (e: Exception) {
        DebugLog.error(TAG, "loadOperaConfig_err(),errMsg=" + e.message)
    }
    return cfgModel
}
