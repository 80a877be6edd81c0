/*
 * Handles a confirm dialog's buttons: the right one opens this app's system details settings page,
 * the left one closes the dialog, and showing the dialog does nothing.
 */
package cn.yq.days.act

import cn.yq.days.base.AppConstants
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import com.blankj.utilcode.util.IntentUtils

/**
 * 提示框回调：右键跳转应用详情设置界面
 */
internal class PermissionDialogCallback(private val dialog: IpConfirmDialog, private val activity: UgcBzDetailActivity) : ConfirmDialogListener {
    override fun onConfirmRightClick() {
        val permissionIntent = IntentUtils.getLaunchAppDetailsSettingsIntent(AppConstants.context.packageName)
        // Launched through the dialog, using the request code obtained for the activity.
        dialog.startActivityForResult(permissionIntent, UgcBzDetailActivity.getRequestCode(activity))
    }

    override fun onConfirmLeftClick() {
        super.onConfirmLeftClick()
        dialog.dismiss()
    }

    override fun onDisplayed() {

    }
}
