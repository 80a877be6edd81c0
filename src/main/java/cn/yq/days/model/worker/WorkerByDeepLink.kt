/*
 * Opens a link carried as Base64 query parameters of a URI, preferring an app deep link and
 * falling back to an in-app web page.
 */
package cn.yq.days.model.worker

import android.content.Context
import android.net.Uri
import android.util.Base64
import cn.yq.days.base.WebViewActivity
import com.blankj.utilcode.util.AppUtils
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DeepLinkOpener
import java.nio.charset.StandardCharsets

class WorkerByDeepLink(val uri: Uri) : Worker() {

    override fun startWork(ctx: Context) {
        try {

            val pkg = uri.getQueryParameter("pkg")
            val land_page_url = uri.getQueryParameter("land_page_url")
            val deep_link_url = uri.getQueryParameter("deep_link_url")

            // The deep link is tried only when the app named by pkg is installed and the link is
            // nonempty; if the opener returns false, control falls through to the web page.
            if (AppUtils.isAppInstalled(pkg) && StringHelper.isNotEmptyText(deep_link_url)) {
                val b =
                    DeepLinkOpener.openDeepLink(
                        ctx, String(
                            Base64.decode(
                                deep_link_url,
                                Base64.NO_WRAP
                            ), StandardCharsets.UTF_8
                        )
                    )
                if (b)
                    return
            }
            ctx.startActivity(WebViewActivity.createIntent(
                ctx,
                String(Base64.decode(land_page_url, Base64.NO_WRAP), StandardCharsets.UTF_8),
                ""
            ))

        } catch (e: Exception) {
            // Any failure, such as malformed Base64, is only printed, so nothing opens.
            e.printStackTrace()
        }
    }

    override val type: Int get() = 4

    override val priorityLevel: Int get() = 1024
}
