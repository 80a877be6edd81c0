/*
 * A bottom-sheet dialog that asks the user for a whole number of days within a computed range and
 * hands back the accepted text. The caller builds it with createDialog and should call initParams
 * before the view is created, because initView reads the start time and the shared pending flag.
 * While the dialog is open, the shared flag is true; cancel, submit and dismiss each set it back
 * to false. Every dismissal reports the result string to the callback, which is held only weakly,
 * and the string is empty unless a submit passed validation.
 */
package cn.yq.days.fragment

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.LayoutEvtCreateInputDayBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.CustomDayInputCallback
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class CustomDayInputDialog :
    SupperDialogFragment<NoViewModel, LayoutEvtCreateInputDayBinding>() {

    /**
     * The reference is weak, so the dialog does not keep the caller alive. If the caller has been
     * collected, onDismiss reports nothing.
     */
    private var callbackRef: WeakReference<CustomDayInputCallback>? = null
    /**
     * When this is null, showSoftInput and hideSoftInput do nothing, and only the delayed
     * KeyboardUtils fallback can raise the keyboard.
     */
    private var inputMethodManager: InputMethodManager? = null

    private var maxDays = 0
    private var minDays = 0

    private var pendingFlag: AtomicBoolean? = null

    /**
     * This stays empty unless onBtnSubmit passes every check, so a cancel or a back-press reports
     * an empty string.
     */
    private var result: String = ""

    /**
     * If initParams is never called, this defaults to the instance's creation time.
     */
    private var startTime: Long = System.currentTimeMillis()

    private fun hideSoftInput(et: EditText) {
        inputMethodManager?.hideSoftInputFromWindow(et.windowToken, 0)
    }

    private fun showSoftInput(et: EditText) {
        inputMethodManager?.showSoftInput(et, 0)
    }

    /**
     * Call this before the view is created, because initView computes minDays from startTime and
     * sets the flag.
     */
    fun initParams(startTime: Long, pendingFlag: AtomicBoolean?) {
        this.startTime = startTime
        this.pendingFlag = pendingFlag
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        val et = mBinding.evtInputDayEt
        // The focus request is posted so it runs after the field is attached and laid out.
        et.post {
            et.isFocusable = true
            et.isFocusableInTouchMode = true
            et.requestFocus()
            showSoftInput(et)
        }

        val nowMillis = System.currentTimeMillis()
        val maxCal = DateUtil.parseDateMillis("2099-12-31", "yyyy-MM-dd")
        maxDays = DateUtil.daysBetween(nowMillis, maxCal)
        // The lower bound is one more than DateUtil.daysBetween(startTime, now). The upper bound is measured to a
        // fixed end date.
        minDays = DateUtil.daysBetween(startTime, nowMillis) + 1

        // With minDays 11 and maxDays 27000, for example, the hint shows the range [11~27000].
        val hint = String.format(
            DateUtil.getLocale(), "输入[%d~%d]之间的数字",
            minDays,
            maxDays
        )
        et.hint = hint

        // This is a fallback: after 400 ms it shows the keyboard only if it is still hidden, and
        // it is skipped if the fragment is detached.
        ThreadUtils.runOnUiThreadDelayed({
            val activity = this.activity ?: return@runOnUiThreadDelayed
            if (!KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.showSoftInput(et)
            }
        }, 400L)

        mBinding.btnSubmit.setOnClickListener { view -> onBtnSubmit(view) }
        mBinding.btnCancel.setOnClickListener { view -> onBtnCancel(view) }

        // The flag is marked as pending only after the listeners are wired.
        pendingFlag?.set(true)
    }

    fun onBtnCancel(v: View) {
        pendingFlag?.set(false)
        dismiss()
    }

    fun onBtnSubmit(v: View) {
        // The flag is cleared before validation, so it stays false even if a check fails and the
        // dialog remains open.
        pendingFlag?.set(false)
        val input = mBinding.evtInputDayEt.text.toString()
        if (StringUtils.isTrimEmpty(input)) {
            ToastHelper.showFailToast("请输入自定义的天数~")
            return
        }

        // Parsing as a BigInteger means a very long digit string is still compared by value
        // without overflowing an Int. Text such as "1a" fails to parse and gets the same toast as
        // empty input.
        val editDay = input.trim().toBigIntegerOrNull() ?: run {
            ToastHelper.showFailToast("请输入自定义的天数~")
            return
        }
        // Both bounds are inclusive, so exactly maxDays or exactly minDays is accepted.
        if (editDay > maxDays.toBigInteger()) {
            ToastHelper.showFailToast("最大天数不得超过$maxDays")
            return
        }

        if (editDay < minDays.toBigInteger()) {
            ToastHelper.showFailToast("最小天数不得小于$minDays")
            return
        }

        // The trimmed text is stored, and dismiss() then leads to onDismiss, which delivers it.
        this.result = input.trim()
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        pendingFlag?.set(false)

        // This runs on every dismissal path, whether submit, cancel or outside dismissal, passing
        // the empty string when nothing was accepted.
        callbackRef?.get()?.onComplete(result)
        DebugLog.debug(TAG, "onDismiss()")
    }

    /**
     * The button callbacks EventCreateActivity's nested CustomDaysCallback is written against; the dialog reports
     * through [CustomDayInputCallback] (see the top-level CustomDaysCallback).
     */
    interface Callback {
        /**
         * Both methods have empty defaults, so an implementer can override just one. Nothing in
         * this class calls either method.
         */
        fun onClickRight(days: Int) {}
        fun onClickLeft() {}
    }

    companion object Factory {
        fun createDialog(
            manager: FragmentManager,
            callback: CustomDayInputCallback?,
            methodManager: InputMethodManager?
        ): CustomDayInputDialog {
            // The callback is wrapped even when it is null, and in that case get() returns null
            // and no result is reported.
            val dialog = CustomDayInputDialog()
            dialog.setFragmentManager(manager)
            dialog.callbackRef = WeakReference(callback)
            dialog.inputMethodManager = methodManager
            return dialog
        }
    }
}
