/*
 * Handles the open click of the lover card dialog. It logs a VIP click event, then has the dialog
 * start the intent built with type 3.
 */
package cn.yq.days.act

import cn.yq.days.fragment.LvGuardOpenLoverCardDialog
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.OpenLoverCardCallback

class LoverCardVipClickType3(
    private val dialog: LvGuardOpenLoverCardDialog,
    private val activity: LvGuardActivity
) : OpenLoverCardCallback {

    override fun onOpenClick() {
        // These event keys match LoverCardVipClickType4, so the logged events do not distinguish
        // the two types.
        FailStatReporter.addEvent("321_lovers_care", "321_lovers_care_vip_click")
        dialog.startActivity(LoversVipIntents.createIntent(activity, 3))
    }
}
