/*
 * Defines the contract for event detail views. Callers attach an event and a background setting,
 * then call display(), which refreshes the icon, main text, repeat, remind and background areas in
 * that order. Remarks are not part of display() and go through notifyRemarkUI separately.
 * Implementers are also lifecycle observers, click listeners and NetWordRequest users.
 */
package cn.yq.days.widget

import android.view.View

import androidx.lifecycle.LifecycleObserver

import cn.yq.days.base.AppConstants
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.RemindEvent

import com.kj.core.base.NetWordRequest

import kotlinx.coroutines.CoroutineScope

interface EventDetailDisplayUI : LifecycleObserver, NetWordRequest, View.OnClickListener {

    fun applyResetSettingModel(resetSettingInfo: EventBackgroundSettingInfo)
    fun attachRemindEvent(remindEvent: RemindEvent, resetSettingInfo: EventBackgroundSettingInfo, isReset: Boolean = false)

    /*** UI显示更新 */
    fun display() {
        // Checks for the main thread before any area is touched, since every notify call updates
        // views.
        AppConstants.checkRunOnMainThread("display(),请不要在子线程执行UI更新操作~")
        //顶部图标区域
        notifyIpRes()
        //主天数显示区域
        notifyMasterTv()
        //日期重复区域
        notifyRepeatUI()
        //提醒区域
        notifyRemindUI()
        //背景区域
        notifyBGSettingModelUI()

    }

    /*** 主天数显示区域 */
    fun notifyMasterTv()

    /*** 日期重复数据显示 */
    fun notifyRepeatUI()

    /*** 提醒显示区域 */
    fun notifyRemindUI()

    /*** 备注显示区域 */
    fun notifyRemarkUI(remarkMsg: String?)

    /*** 顶部左上角图标设置 */
    fun notifyIpRes() {

    }

    fun notifyBGSettingModelUI()

    /**
     * Only delegates to the NetWordRequest default; it is marked deprecated in favour of async.
     */
    @Deprecated("用async更新", ReplaceWith("self 不用该方法"))
    override fun <T> launchStart(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: (Exception) -> Unit,
        pre: () -> Unit,
        complete: () -> Unit,
    ) {
        super.launchStart(block, success, error, pre, complete)
    }
}
