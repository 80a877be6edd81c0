package cn.yq.days.base

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

/**
 * H5支付: 支付宝的唤起链接交给支付宝App
 */
object PayWapUtils {

    fun handleAlipayUrl(view: WebView, url: String): Boolean {
        val scheme = Uri.parse(url).scheme ?: return false
        if (!"alipays".equals(scheme, true) && !"alipay".equals(scheme, true)) {
            return false
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // No app handles the link; the page stays as it is.
            e.printStackTrace()
        }
        return true
    }
}
