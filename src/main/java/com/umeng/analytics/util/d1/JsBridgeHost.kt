package com.umeng.analytics.util.d1

import android.app.Activity
import android.webkit.WebView

/**
 * A screen that hosts a web page: gives the page's bridge the activity and its web view, and shows or
 * closes its loading view.
 */
interface JsBridgeHost {
    fun showLoadingView()

    fun closeLoadingView()

    fun getJsActivity(): Activity

    fun getJsWebView(): WebView
}
