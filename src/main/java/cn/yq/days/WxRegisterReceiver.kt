/*
 * Registers the app with the WeChat API under a fixed app id on any broadcast.
 */
package cn.yq.days

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.IWXAPI

class WxRegisterReceiver(private val api:IWXAPI) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
         api.registerApp("YOUR_WX_APP_ID")
    }
}
