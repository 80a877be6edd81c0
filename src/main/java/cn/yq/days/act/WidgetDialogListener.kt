/*
 * Maps the confirm dialog's buttons to actions on the activity for one list position: the left
 * button applies the config change, the right button saves and then selects.
 */
package cn.yq.days.act

import android.os.Bundle
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import kotlinx.coroutines.launch

/**
 * 小组件编辑 确认弹窗回调
 */
class WidgetDialogListener(private val dialog: IpConfirmDialog,
                           private val activity: WidgetEditActivity,
                           private val position: Int): ConfirmDialogListener{

    override fun onConfirmLeftClick() {
        super.onConfirmLeftClick()
        // Both actions are launched on the dialog's mainScope, so they run as coroutines tied to
        // that scope.
        dialog.mainScope.launch {
            activity.applyWidgetConfigChange(position)
        }
    }

    override fun onConfirmRightClick() {
        dialog.mainScope.launch {
            activity.saveWidgetItemCoroutine(position)
        }
    }

    /**
     * Dismiss and display only call the interface's default behaviour.
     */
    override fun onDismissed(bundle: Bundle?) {
        super.onDismissed(bundle)
    }

    override fun onDisplayed() {
        super.onDisplayed()
    }
}
