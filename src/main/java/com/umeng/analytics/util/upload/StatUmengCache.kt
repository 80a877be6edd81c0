package com.umeng.analytics.util.upload

/**
 * Holds an event id together with its map of extra values.
 */
data class StatUmengCache(
    val evtID: String,
    val extMap: Map<String, Any>
)
