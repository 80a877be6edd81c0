/*
 * Handles the buttons of the dialog that turns the password lock off. The left button only
 * dismisses it, while the right one clears the stored password, broadcasts a change with an empty
 * password, shows a toast and finishes the owning PwdManageActivity.
 */
package cn.yq.days.act

import android.os.Bundle

import cn.yq.days.event.OnPwdChangedEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.util.MySharePrefUtil

import com.kj.core.base.BusUtil
import com.umeng.analytics.util.widget2.ToastHelper

/**
 * 密码锁相关的dialog监听器、
 *
 */
class PwdConfirmListener(private val dialog: IpConfirmDialog,private val activity: PwdManageActivity):ConfirmDialogListener {
    override fun onDismissed(args: Bundle?) {
        super.onDismissed(args)
    }

    override fun onDisplayed() {

    }

    /**
     * 左侧点击，再想想
     */
    override fun onConfirmLeftClick() {
        super.onConfirmLeftClick()
        // Nothing else changes, so the lock stays on.
        dialog.dismiss()
    }

    /**
     * 右侧点击，确认关闭
     */
    override fun onConfirmRightClick() {
        //清除密码
        MySharePrefUtil.clearPassword()
        //发布事件
        BusUtil.get().postEvent(OnPwdChangedEvent(""))
        //提示
        ToastHelper.showSuccessToast("密码锁已关闭~")
        //关闭Activity
        activity.finish()
    }
}
