package cn.yq.days.widget.grid

import android.util.Log

/**
 * 分页网格的日志开关
 */
object PagerConfig {

    private const val TAG = "PagerGrid"

    private var showLog = false

    fun setShowLog(show: Boolean) {
        showLog = show
    }

    fun logi(msg: String) {
        if (showLog) Log.i(TAG, msg)
    }
}
