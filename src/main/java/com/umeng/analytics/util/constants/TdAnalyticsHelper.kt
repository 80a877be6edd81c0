package com.umeng.analytics.util.constants

/**
 * Stand-in for the ThinkingData event helper: the analytics SDK is not part of this build, so page
 * events are dropped here.
 */
object TdAnalyticsHelper {
    fun trackEvent(eventId: String, properties: Map<String, Any>) {
    }
}
