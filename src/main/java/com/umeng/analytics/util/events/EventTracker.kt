/*
 * Event-tracking entry points whose bodies are empty: every call returns at once and records
 * nothing, and reset has no state to clear.
 */
package com.umeng.analytics.util.events

import android.app.Application
import cn.yq.days.base.AppConstants

/**
 * 事件统计工具类（空实现）
 */
object EventTracker {

    /**
     * 上下文
     */
    private val mContext: Application
        get() = AppConstants.context

    fun trackEvent(evtId: String) {
    }

    fun trackEventWithLabel(evtId: String, eventLabel: String, ) {
    }

    fun trackEventWithExt(evtId: String, eventLabel: String, extMap: Map<String, Any?>) {
    }

    fun reset() {
    }
}
