/*
 * Shows a bottom-anchored text-entry dialog that can prefill text, focuses the field and raises
 * the keyboard, then reports the entered text to a weakly held callback when it is dismissed.
 * Callers build it with create(), which sets the fragment manager, callback and input manager.
 * They should call setContentStr() before the view is built so the prefill text and the shared
 * show flag are in place. initView sets that shared AtomicBoolean to true, and cancel, submit and
 * dismissal set it back to false.
 */
package cn.yq.days.base

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.FragmentManager

import cn.yq.days.databinding.PickerviewEdittextBinding

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.notch.isNotEmptyText
import com.umeng.analytics.util.widget2.DateUtil

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class EvtRemarkDialog: SupperDialogFragment<NoViewModel, PickerviewEdittextBinding>() {

    private var str: String? = null
    private var imManager:InputMethodManager? = null
    /**
     * Held weakly, so if nothing else keeps the callback alive it may be collected, and onComplete
     * is then skipped.
     */
    private var wrCb: WeakReference<ActionCallback>? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return 257f.dpInt
    }

    private var showStatus: AtomicBoolean? = null
    override fun initView(rootView: View) {
        super.initView(rootView)
        val etEvtCreate = mBinding.evtCreateEt
        // Deferred until the field is laid out so focus and the keyboard request can take effect;
        // setSelection puts the cursor after the prefill, e.g. "abc" gives position 3.
        etEvtCreate.post {
            etEvtCreate.isFocusable = true;
            etEvtCreate.isFocusableInTouchMode = true;
            etEvtCreate.requestFocus();

            if(str.isNotEmptyText()) {
                etEvtCreate.setText(str)
                etEvtCreate.setSelection(str!!.length)
            }

            showSoftInput(etEvtCreate)

            // Fallback: 400 ms later, if the fragment still has an activity and no keyboard is
            // visible, ask again through KeyboardUtils.
            ThreadUtils.runOnUiThreadDelayed({
                val fragmentActivity = activity
                if(fragmentActivity != null && !KeyboardUtils.isSoftInputVisible(fragmentActivity)) {
                    KeyboardUtils.showSoftInput(etEvtCreate)
                }
            }, 400)

        }

        etEvtCreate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.evtCreateZiShu.text = String.format(DateUtil.getLocale(), "", etEvtCreate.text.toString().length, 50)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mBinding.btnSubmit.setOnClickListener {
            onBtnSubmit(it)
        }

        mBinding.btnCancel.setOnClickListener{
            onBtnCancel(it)
        }
        showStatus?.set(true)
    }

    fun onBtnCancel(v: View) {
        showStatus?.set(false)
        // Clearing the callback before dismiss() means onDismiss reports nothing for a cancel.
        wrCb = null

        dismiss()
    }

    fun onBtnSubmit(v: View) {
        showStatus?.set(false)

        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showStatus?.set(false)

        val str = mBinding.evtCreateEt.text.toString()

        // Fires for submit and for any dismissal not made through cancel, because only cancel
        // clears the callback.
        wrCb?.get()?.onComplete(str)
    }

    companion object {
        fun create(manager: FragmentManager, cb: ActionCallback?, imManager: InputMethodManager?): EvtRemarkDialog {
            val dialog = EvtRemarkDialog()
            dialog.setFragmentManager(manager)
            dialog.wrCb = WeakReference(cb)
            dialog.imManager = imManager
            return dialog
        }
    }

    private fun hideSoftInput(text: EditText) {
        imManager?.hideSoftInputFromWindow(text.windowToken,0) //强制隐藏键盘
    }

    private fun showSoftInput(text: EditText) {
        imManager?.showSoftInput(text, 0)
    }

    fun setContentStr(str: String?, showStatus: AtomicBoolean?) {
        this.str = str
        this.showStatus = showStatus
    }
}
