/*
 * Shows a bottom-aligned dialog with a length-limited text field and a live character counter, and
 * hands the field's final text to a weakly held callback when it closes. Hint, maximum length,
 * round-button style and preset text must be set before the view is built, because initView and
 * the posted initTextAndCount read them once. Submit and back both end in onDismiss, which reports
 * the text, while cancel clears the callback first. An optional shared AtomicBoolean is set true
 * once the view is set up and false on every way out.
 */
package cn.yq.days.fragment

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.ActionCallback
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogForUserNicknameBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.widget2.DateUtil
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class NicknameEditDialog : SupperDialogFragment<NoViewModel, DialogForUserNicknameBinding>() {

    companion object {
        fun create(
            manager: FragmentManager,
            callback: ActionCallback?,
            inputMethodManager: InputMethodManager?,
            dialogTitleName: String = "修改昵称"
        ): NicknameEditDialog {
            val dialog = NicknameEditDialog();
            dialog.setFragmentManager(manager)
            // Held weakly, so if the caller keeps no other reference, the callback can be
            // collected and onDismiss then reports nothing.
            dialog.callbackRef = WeakReference<ActionCallback>(callback)
            dialog.inputMethodManager = inputMethodManager
            dialog.titleText = dialogTitleName
            return dialog
        }
    }

    private var inputMethodManager: InputMethodManager? = null

    private fun hideSoftInput(evtCreateEt: EditText) {
        if (null != inputMethodManager) {
            inputMethodManager!!.hideSoftInputFromWindow(evtCreateEt.windowToken, 0)
        }
    }

    private fun showSoftInput(evtCreateEt: EditText) {
        if (null != inputMethodManager) {
            inputMethodManager!!.showSoftInput(evtCreateEt, 0)
        }
    }

    internal var roundButton = false
    var isRoundButton: Boolean
        get() = roundButton
        set(roundButton) {
            this.roundButton = roundButton
        }
    /**
     * Shared with the caller through setContentStr. It is true from view setup until cancel,
     * submit or dismiss, which lets the caller tell whether the dialog is open.
     */
    private var completionFlag: AtomicBoolean? = null
    private var presetText: String? = null
    private var hintText: String? = null
    private var titleText: String? = "修改昵称"

    fun setHintText(hintText: String) {
        this.hintText = hintText
    }

    /**
     * Read once for the length filter when the view is built, and again on every keystroke for the
     * counter. A change made after the view is built therefore alters the counter's second number
     * but not the filter.
     */
    private var maxLength = 12

    /**
     * 设置EditText最大字数
     */
    fun setMaxLength(len: Int) {
        maxLength = len
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mBinding.dialogTitleTv.text = titleText
        val evtCreateEt = mBinding.evtCreateEt
        if (null != hintText) {
            evtCreateEt.setHint(hintText)
        }
        evtCreateEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // Posted so focus, preset text and the keyboard request run after the field is attached.
        // The watcher added on the next line is already in place when this runs, so its setText
        // also updates the counter.
        evtCreateEt.post { initTextAndCount(evtCreateEt) }
        evtCreateEt.addTextChangedListener(CharCountWatcher(evtCreateEt, this))
        // Only restyles the submit button's background; the click handlers below are set either
        // way.
        if (roundButton) {
            val btnSubmit = mBinding.btnSubmit
            val gd = GradientDrawable()
            val radius: Float = 17F
            gd.cornerRadius = radius.dp
            gd.setColor(0xffed769a.toInt())
            btnSubmit.background = gd
        }
        mBinding.btnSubmit.setOnClickListener { onBtnSubmit(it) }
        mBinding.btnCancel.setOnClickListener { onBtnCancel(it) }

        if (null != completionFlag) {
            completionFlag!!.set(true)
        }
    }

    private fun initTextAndCount(evtCreateEt: EditText) {
        evtCreateEt.setFocusable(true)
        evtCreateEt.setFocusableInTouchMode(true)
        evtCreateEt.requestFocus()
        if (null != presetText) {
            // Trims an over-long preset to maxLength and puts the cursor at its end. For example,
            // 15 characters with maxLength 12 keeps the first 12 characters and places the cursor
            // at 12.
            if (presetText!!.length > maxLength) {
                val substring = presetText!!.substring(0, maxLength)
                evtCreateEt.setText(substring)
                evtCreateEt.setSelection(substring.length)
            } else {
                evtCreateEt.setText(presetText)
                evtCreateEt.setSelection(presetText!!.length)
            }
        }
        // Shows the count over the limit, such as 5/12 for five characters.
        mBinding.evtCreateZiShu.text = String.format(
            DateUtil.getLocale(),
            "%d/%d",
            evtCreateEt.text.toString().length,
            maxLength
        )
        // Uses the injected manager and does nothing when none was given. The delayed check below
        // uses KeyboardUtils instead and is skipped if the dialog has no activity by then.
        showSoftInput(evtCreateEt)

        // 延迟后若软键盘仍未弹出，再次尝试显示
        ThreadUtils.runOnUiThreadDelayed({
            activity?.let {
                val softInputVisible = KeyboardUtils.isSoftInputVisible(it)
                if (!softInputVisible) {
                    KeyboardUtils.showSoftInput(evtCreateEt)
                }
            }
        }, 400)
    }

    override fun getHeight(): Int = -2

    override fun getGravity(): Int = Gravity.BOTTOM

    fun onBtnCancel(v: View) {
        if (null != completionFlag) {
            completionFlag!!.set(false)
        }
        callbackRef = null
        dismiss()
    }

    /**
     * Submit only dismisses; the result is reported from onDismiss.
     */
    fun onBtnSubmit(v: View) {
        if (null != completionFlag) {
            completionFlag!!.set(false)
        }
        dismiss()
    }

    /**
     * Runs on every close, including back, and passes the field's current text to the callback;
     * cancel has dropped the callback first, so it reports nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (null != completionFlag) {
            completionFlag!!.set(false)
        }
        val evtCreateEt = mBinding.evtCreateEt
        // The text is reported even when empty; with no edits, it is the preset, trimmed if it was
        // too long.
        val createStr = evtCreateEt.text.toString()
        if (null != callbackRef) {
            val actionCallback = callbackRef?.get()
            actionCallback?.onComplete(createStr)
        }
    }

    private var callbackRef: WeakReference<ActionCallback>? = null

    fun setContentStr(str: String?, completionFlag: AtomicBoolean?) {
        presetText = str
        this.completionFlag = completionFlag
    }

    private class CharCountWatcher(private val evtCreateEt: EditText, private val dialog: NicknameEditDialog) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        /**
         * Reads the field's text rather than s, so the counter always reflects the whole content
         * after each change.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val length = evtCreateEt.text.toString().length
            dialog.mBinding.evtCreateZiShu.text =
                String.format(DateUtil.getLocale(), "%d/%d", length, dialog.maxLength)
        }

        override fun afterTextChanged(s: Editable) {}
    }

}
