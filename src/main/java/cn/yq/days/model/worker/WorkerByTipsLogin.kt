/*
 * Shows a confirm dialog saying the login for mLoginType has expired; its left button dismisses it
 * and opens the login screen for that type. Type 4 lets it pass WorkManager's dialog gate, and
 * priority 1024 ties it with WorkerByDeepLink.
 */
package cn.yq.days.model.worker

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import cn.yq.days.act.LoginActivity
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialogV2
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.UserType
import cn.yq.days.util.MySharePrefUtil
import com.umeng.analytics.util.widget2.DebugLog

class WorkerByTipsLogin(val supportFragmentManager: FragmentManager, val mLoginType: UserType) : Worker() {

    override fun startWork(ctx: Context) {

        val v = IpConfirmDialogV2.create(supportFragmentManager)
        v.confirmModel = (
            PublicConfirmModel(
                "温馨提示",
                "你的" + UserType.getTypeStr(mLoginType) + "登录已过期，请重新登录~",
                "去登录",
                -1,
                leftBtnBgColor = -16777216
            )
        )
        v.listener = (object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                // Dismisses the dialog first, then starts LoginActivity with the same user type.
                v.dismiss()
                ctx.startActivity(
                    LoginActivity.createIntent(
                        ctx,
                        mLoginType
                    )
                )
            }

            // Left empty, so the right button does nothing.
            override fun onConfirmRightClick() {
            }

            override fun onDismissed(msg: Bundle?) {
                super.onDismissed(msg)
            }

            // Records the prompt time only once the dialog is displayed, not when the worker
            // starts.
            override fun onDisplayed() {
                DebugLog.info(v.TAG, "onDisplayed()")
                MySharePrefUtil.saveLastLoginTipsTime()
            }
        })
        v.show()

    }

    override val priorityLevel: Int get() = 1024

    override val type: Int get() = 4
}
