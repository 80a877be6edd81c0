/*
 * Worker that shows the VIP upgrade flip dialog at most once, unless debug mode is on. It reads a
 * shared-preference flag at start, and the dialog's onDisplayed callback sets that flag, so later
 * runs skip the dialog. Confirming the left button opens the VIP page from MainActivity with code
 * 209.
 */
package cn.yq.days.model.worker

import android.content.Context

import androidx.fragment.app.FragmentManager

import cn.yq.days.MainActivity
import cn.yq.days.act.VipOpenV2Activity
import cn.yq.days.base.AppConstants
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.DialogVipFlipFragment
import cn.yq.days.model.VipItemByRecharge
import cn.yq.days.util.MySharePrefUtil

/**
 * 会员升级弹窗
 *
 */
class WorkerByVipFlipDialog(
    val supportFragmentManager: FragmentManager,
    private val payItem: VipItemByRecharge
) : Worker() {

    override fun startWork(ctx: Context) {
        val isShownNewVipJinXiDialog = MySharePrefUtil.isNewVipJinXiDialogShown()
        // When AppConstants.isDebug is true, the stored flag is ignored and the dialog is shown on
        // every run.
        if (AppConstants.isDebug || !isShownNewVipJinXiDialog) {
            var act: MainActivity
            if (ctx is MainActivity) {
                act = ctx
            } else {
                // Any context other than MainActivity ends the work without a dialog, because the
                // confirm handler starts the activity from it.
                return
            }
            DialogVipFlipFragment.create(supportFragmentManager).apply {
                this.vipItem = payItem
                this.listener = (object : ConfirmDialogListener {
                    override fun onConfirmLeftClick() {
                        act.startActivity(VipOpenV2Activity.buildIntent(act, 209))
                    }

                    override fun onDisplayed() {
                        // The flag is set from this callback rather than before show(), so it is
                        // recorded only when the dialog is displayed.
                        MySharePrefUtil.markNewVipJinXiDialog()
                    }
                })
            }.show()
        }
    }

    override val priorityLevel: Int get() = 499
}
