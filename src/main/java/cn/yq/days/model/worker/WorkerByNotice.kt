/*
 * Hands a URI, an optional intent and a page name to MainActivity.handUri with the activity
 * context; priority 997 places it just below WorkerByEventChoice, and type 3 lets it pass the
 * dialog gate.
 */
package cn.yq.days.model.worker

import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.yq.days.MainActivity
import com.umeng.analytics.util.widget2.DebugLog

class WorkerByNotice(val uri: Uri, val it: Intent?, val page: String) : Worker() {
    private val TAG = WorkerByNotice::class.java.simpleName

    override fun startWork(ctx: Context) {
        DebugLog.info(TAG, "startWork(),uri=[$uri],page=$page")
        MainActivity.handUri(uri, it, page, ctx)
    }

    override val priorityLevel: Int get() = 997

    override val type: Int get() = 3
}
