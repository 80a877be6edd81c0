/*
 * Uploads a push token with its push type on the IO dispatcher, outside any lifecycle scope, and
 * saves it locally only when upLoadToken2 returns true; failures are printed and not retried.
 * Priority 9999 is the highest shown, so it runs first.
 */
package cn.yq.days.model.worker

import android.content.Context
import cn.yq.days.http.HttpService
import cn.yq.days.util.MySharePrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkerByTokenUpload(val token: String, val pushType: String) : Worker() {
    override val priorityLevel: Int get() = 9999

    override val type: Int get() = 3

    override fun startWork(ctx: Context) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val b = HttpService.upLoadToken2(token, pushType)
                    if (b)
                        MySharePrefUtil.saveUserToken(token)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
