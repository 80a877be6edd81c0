/*
 * Builds intents that open VipOpenV2Activity with an operation code and an optional scene and
 * source. It also keeps a pending member-center value in an atomic reference, which
 * updateMemberCenter sets or clears.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import cn.yq.days.model.OpByMemberCenter
import java.util.concurrent.atomic.AtomicReference

class MembershipIntents {

    companion object {
        const val MEMBERSHIP_EVENT_ID = "321_membership"
        const val MEMBERSHIP_ENABLED = true

        private val pendingMemberCenter = AtomicReference<OpByMemberCenter>()

        fun createIntent(
            context: Context,
            opCode: Int,
            scene: String? = null,
            source: String? = null,
        ): Intent {
            return VipOpenV2Activity.buildIntent(context, opCode, scene, source)
        }

        /**
         * A null center and a center whose isValid() returns false both clear the stored value, so
         * the reference holds either nothing or a center that passed isValid when it was stored.
         */
        fun updateMemberCenter(center: OpByMemberCenter?) {
            if (center == null) {
                pendingMemberCenter.set(null)
                return
            }
            if (center.isValid()) {
                pendingMemberCenter.set(center)
            } else {
                pendingMemberCenter.set(null)
            }
        }
    }
}
