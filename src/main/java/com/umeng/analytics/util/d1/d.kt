package com.umeng.analytics.util.d1

import android.app.Activity
import android.webkit.WebView

/**
 * A screen that hosts a web page: gives the page's bridge the activity and its web view.
 */
interface d {
    fun getJsActivity(): Activity

    fun getJsWebView(): WebView
}
