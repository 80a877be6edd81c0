/*
 * Keeps one main-looper Handler, shared by every caller of get().
 */
package com.umeng.analytics.util.o1

import android.os.Handler
import android.os.Looper

/**
 * 主线程 Handler（开屏倒计时等在主线程上的延时任务）
 */
object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun get(): Handler = handler
}
