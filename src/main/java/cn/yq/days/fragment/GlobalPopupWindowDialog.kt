/*
 * Shows a server-configured popup dialog described by a GlobalDialogResp, loading its images,
 * optionally running a live countdown and recording each showing. The response is injected once
 * through newInstance and read by every later step, so a dialog built without it skips image
 * loading, countdown, click handling and show recording. onViewCreated wires debounced clicks,
 * reports the show event, starts the countdown and saves the show time in the background. A
 * confirm click reports the click, routes the configured intent URL through MainActivity, notifies
 * the change listener and then dismisses. An inner timer holding a weak reference drives the
 * countdown once per second until it is hidden or the view is destroyed.
 */
package cn.yq.days.fragment

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.MainActivity
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogForGlobalPopupBinding
import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.model.DialogShowRecord
import cn.yq.days.model.GlobalDialogResp
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.EventTracker
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil
import java.lang.ref.WeakReference

/**
 * Clicks on the whole popup layout and on the button layout both count as confirm; the close icon
 * only dismisses.
 */
class GlobalPopupWindowDialog : SupperDialogFragment<NoViewModel, DialogForGlobalPopupBinding>(), View.OnClickListener {
    override fun getCancelOutside(): Boolean = true

    /**
     * Assigned only in newInstance; because it is private, building the dialog with the plain
     * constructor leaves it null.
     */
    private var dialogResp: GlobalDialogResp? = null
    private var countDownTimer: CountDownTimer? = null
    private var destroyed: Boolean = false

    /**
     * Produces "title-id" for the statistics reporter, or an empty string when no response was
     * set.
     */
    private fun getStatTitle(): String {
        return dialogResp?.let {
            "${it.title}-${it.id}"
        } ?: ""
    }
    override val actionParamMap: MutableMap<String, Any>? get() {
        return pageParamMap
    }
    /**
     * Builds a new map on every read, holding the response under "config" only when one exists;
     * actionParamMap returns this same kind of fresh map.
     */
    override val pageParamMap: MutableMap<String, Any>? get() {
        return mapOf<String,Any>().toMutableMap().apply {
            dialogResp?.let { put("config", it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val param = mutableMapOf<String,Any>()
        dialogResp?.let {
            param["title"] = "${it.id}_${it.title}_${it.showType}_${it.toastType}"
            startCountdown(it)
        }
        EventTracker.trackEventWithExt("DIALOG_SHOW_SUC", "全局弹窗_显示成功", param)
        // Debouncing drops rapid repeat taps so a double tap cannot route the intent twice.
        ClickUtils.applySingleDebouncing(mBinding.dialogGlobalPopupBtnLayout, this)
        ClickUtils.applySingleDebouncing(mBinding.dialogGlobalPopupLayout, this)
        dialogResp?.let {
            activity?.let { actV ->
                if (it.showType == 0) {
                    val strategy = DiskCacheStrategy.RESOURCE
                    GlideApp.with(actV).load(it.btnImageUrl).diskCacheStrategy(strategy)
                        .into(mBinding.dialogGlobalPopupBtnIv)
                    GlideApp.with(actV).load(it.contentImgUrl).diskCacheStrategy(strategy)
                        .into(mBinding.dialogGlobalPopupContentImg)
                }
            }
        }
        mBinding.dialogGlobalPopupCloseIv.setOnClickListener {
            dismiss()
        }
        FailStatReporter.addEvent("321_home_pop-ups", "321_home_pop-ups_view", getStatTitle())
        // 记录弹窗显示
        recordShow()
    }

    override fun onClick(v: View?) {
        if (v == mBinding.dialogGlobalPopupLayout || v == mBinding.dialogGlobalPopupBtnLayout) {
            onConfirmClicked()
        }
    }

    private fun onConfirmClicked() {
        // Order matters: tracking and routing run while the activity is still attached, the
        // listener receives the response under "info", and dismiss comes last.
        val localActionInfo = dialogResp ?: return
        val param = mutableMapOf<String,Any>("title" to "${localActionInfo.id}_${localActionInfo.title}_${localActionInfo.showType}_${localActionInfo.toastType}")
        FailStatReporter.addEvent(
            "321_home_pop-ups", "321_home_pop-ups_click", getStatTitle()
        )
        EventTracker.trackEventWithExt(
            "DIALOG_BTN_CLICK", "全局弹窗_按钮点击", param
        )
        handleIntentUrl(localActionInfo)
        val changeParam = mutableMapOf<String, Any>("info" to localActionInfo)
        mChangeListener?.onExtraDataUpdated(changeParam)

        dismiss()
    }

    private fun handleIntentUrl(resp: GlobalDialogResp) {
        val intentUrl = resp.intentUrl
        // A null or blank URL skips navigation only; the click is still tracked and the dialog
        // still dismissed.
        if (intentUrl.isNullOrBlank()) {
            return
        }
        // Parse or routing failures are caught and printed, so onConfirmClicked still reaches
        // dismiss.
        try {
            val uri = Uri.parse(intentUrl)
            DebugLog.debug(TAG, "handUri(),uri=$uri")
            activity?.let { activity ->
                if (activity is SupperActivity<*, *>) {
                    activity.setOrderSourceValue("首页-全局弹窗")
                }
                // The trailing 14 is passed to handUri as given.
                MainActivity.handUri(uri, activity.intent, javaClass.name, activity, 14)
            }
        }catch (exception: Exception){
            exception.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops further ticks from writing to the binding after the view is gone.
        destroyed = true
        cancelCountdown()
    }

    private fun startCountdown(resp: GlobalDialogResp) {
        if (!resp.hasDaoJiShi()) {
            setCountdownVisible(false)
            return
        }

        // Any earlier timer is cancelled first, so two timers never update the same views.
        countDownTimer?.cancel()
        // Counts down from now to getTestExpireTime, ticking every second.
        val durationMillis = resp.getTestExpireTime() - System.currentTimeMillis()
        countDownTimer = ExpireCountDownTimer(durationMillis, 1000L, WeakReference(this)).also {
            it.start()
        }
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    private fun updateCountdown() {
        val resp = dialogResp ?: return
        if (!resp.isValid()) {
            setCountdownVisible(false)
            return
        }
        if (!resp.hasDaoJiShi()) {
            setCountdownVisible(false)
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        val diffTime = resp.getTestExpireTime() - currentTimeMillis
        // At one second or less left the countdown is hidden; hiding also cancels the timer, so
        // later ticks never show it again.
        if (diffTime <= 1000L) {
            setCountdownVisible(false)
            return
        }
        // Splits the remaining time into fields, e.g. 90061000 ms gives 1 day, then 3661000 ms
        // left gives 1 hour, then 61000 gives 1 minute, then 1 second.
        val day = diffTime / (24L * 60L * 60L * 1000L)
        val hour = diffTime % (24L * 60L * 60L * 1000L) / (60L * 60L * 1000L)
        val minute = diffTime % (24L * 60L * 60L * 1000L) % (60L * 60L * 1000L) / (60L * 1000L)
        val second = diffTime % (24L * 60L * 60L * 1000L) % (60L * 60L * 1000L) % (60L * 1000L) / 1000L

        val dayLayout = mBinding.dialogGlobalPopupTimeDayLayout
        if (day > 0L) {
            val dayText = day.toString()
            mBinding.dialogGlobalPopupTimeDayTv.text = dayText
            // Visibility is written only when it changes, and the first separator follows the day
            // block so no stray separator shows without days.
            if (dayLayout.visibility != View.VISIBLE) {
                dayLayout.visibility = View.VISIBLE
                mBinding.dialogGlobalPopupTimeSepTv1.visibility = View.VISIBLE
            }
        } else {
            if (dayLayout.visibility != View.GONE) {
                dayLayout.visibility = View.GONE
                mBinding.dialogGlobalPopupTimeSepTv1.visibility = View.GONE
            }
        }

        // Hours, minutes and seconds are always zero-padded to two digits using the app's locale.
        val hourText = String.format(DateUtil.getLocale(), "%02d", hour)
        mBinding.dialogGlobalPopupTimeHourTv.text = hourText
        val minuteText = String.format(DateUtil.getLocale(), "%02d", minute)
        mBinding.dialogGlobalPopupTimeMinuteTv.text = minuteText
        val secondText = String.format(DateUtil.getLocale(), "%02d", second)
        mBinding.dialogGlobalPopupTimeSecondTv.text = secondText

        setCountdownVisible(true)
    }

    private fun setCountdownVisible(visible: Boolean) {
        val countdownLayout = mBinding.dialogGlobalPopupTimeGlobalLayout
        if (visible) {
            if (countdownLayout.visibility != View.VISIBLE) {
                countdownLayout.visibility = View.VISIBLE
            }
        } else {
            if (countdownLayout.visibility != View.GONE) {
                countdownLayout.visibility = View.GONE
            }
        }
        // Hiding the countdown for any reason also stops the timer, so visibility false ends the
        // countdown for this dialog.
        if (!visible) {
            cancelCountdown()
        }
    }

    private fun recordShow() {
        val resp = dialogResp ?: return
        // Runs in the background via launchStart: inserts a record keyed by resp.id on first show,
        // otherwise updates lastShowTime on the existing record; the empty second lambda is passed
        // as given.
        launchStart({
            val dao = DialogShowRecordDao.get()
            val existed = dao.getById(resp.id)
            val now = System.currentTimeMillis()
            if (existed == null) {
                dao.addOrUpdate(
                    DialogShowRecord(
                        id = resp.id,
                        lastShowTime = now
                    )
                )
            } else {
                existed.lastShowTime = now
                dao.addOrUpdate(existed)
            }
        }, {})
    }

    /**
     * Holds the dialog only weakly, so a running timer does not keep a closed dialog in memory;
     * once it is collected, ticks and finish do nothing.
     */
    private class ExpireCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        val dialogRef: WeakReference<GlobalPopupWindowDialog>
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            dialogRef.get()?.updateCountdown()
        }

        override fun onFinish() {
            dialogRef.get()?.cancelCountdown()
        }
    }

    companion object {
        /**
         * Supplies the fragment manager and response and makes the dialog cancelable; this is the
         * only path that sets dialogResp.
         */
        fun newInstance(fm: FragmentManager, resp: GlobalDialogResp): GlobalPopupWindowDialog {
            val dialog = GlobalPopupWindowDialog()
            dialog.setFragmentManager(fm)
            dialog.dialogResp = resp
            dialog.isCancelable = true
            return dialog
        }
    }
}
