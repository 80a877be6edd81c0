/*
 * Builds the VIP-opening intent for the lovers feature by passing VipOpenV2Activity the lovers
 * count plus 200, so a count of 3 becomes 203.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent

class LoversVipIntents {

    companion object {
        const val LOVERS_VIP_EVENT_ID = "321_lovers_vip"

        fun createIntent(context: Context, loversCount: Int): Intent {
            return VipOpenV2Activity.buildIntent(context, loversCount + 200)
        }
    }
}
