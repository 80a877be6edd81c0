/*
 * Shows a global popup built from resp on the captured fragment manager; priority 500 ranks below
 * the other workers, and default type 0 holds it while a dialog shows.
 */
package cn.yq.days.model.worker

import android.content.Context
import androidx.fragment.app.FragmentManager
import cn.yq.days.fragment.GlobalPopupWindowDialog
import cn.yq.days.model.GlobalDialogResp

class WorkerByGlobalDialog(val supportFragmentManager: FragmentManager, private val resp: GlobalDialogResp) : Worker() {
    override val priorityLevel: Int get() = 500

    override fun startWork(ctx: Context) {
        GlobalPopupWindowDialog.newInstance(supportFragmentManager, resp).show()
    }
}
