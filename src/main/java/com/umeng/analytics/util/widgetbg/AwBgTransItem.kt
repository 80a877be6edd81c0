/*
 * List item wrapping a BgTransState, built from false by default.
 */
package com.umeng.analytics.util.widgetbg

data class AwBgTransItem(
    var bgTransItem: BgTransState = BgTransState(false),
)
