/*
 * Shows a dialog with two nickname fields, one for the user and one for the partner, each with a
 * live character counter. Callers create it through create() and set the two nickname fields
 * before it is shown, because initView() copies them into the inputs once. On save, both fields
 * are checked, in order, to be non-blank. Only then is the pair passed to nameListener and the
 * dialog closed.
 */
package cn.yq.days.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvCerInputNameBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.CertificateNameCallback
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.Locale

class LvCertificateNameInputDialog : SupperDialogFragment<NoViewModel, DialogLvCerInputNameBinding>(),
    View.OnClickListener {

    /**
     * Receives the pair of names, the user's first and the partner's second, only when both pass
     * the blank check.
     */
    var nameListener: CertificateNameCallback? = null
    /**
     * Initial text for the partner field, read once in initView(); changes after that do not reach
     * the input.
     */
    var loverNickName: String = ""
    var oneselfNickName: String = ""

    companion object {
        /**
         * Stores the manager on the dialog through setFragmentManager(), so callers use this
         * instead of the bare constructor.
         */
        fun create(mManager: FragmentManager): LvCertificateNameInputDialog {
            val dialog = LvCertificateNameInputDialog()
            dialog.setFragmentManager(mManager)
            return dialog
        }

        /**
         * Makes the partner field focusable before asking KeyboardUtils to show the soft input, so
         * the keyboard opens for that field.
         */
        private fun showKeyboard(dialog: LvCertificateNameInputDialog) {
            dialog.mBinding.loverNickNameEdi.isFocusable = true
            dialog.mBinding.loverNickNameEdi.isFocusableInTouchMode = true
            KeyboardUtils.showSoftInput(dialog.mBinding.loverNickNameEdi)
        }

    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mBinding.closeIv.setOnClickListener(this)
        mBinding.saveBtn.setOnClickListener(this)
        // The keyboard request is posted to the field's queue so it runs after the view is
        // attached rather than during initView().
        mBinding.loverNickNameEdi.post {
            showKeyboard(this)
        }
        mBinding.oneselfNickNameEdi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 6, for example "3/6" for three characters; a
                // null sequence counts as 0. It only displays the count and does not block longer
                // text.
                mBinding.oneselfCountTv.text = String.format(Locale.getDefault(), "%d/6", s?.length ?: 0)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mBinding.loverNickNameEdi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.loverCountTv.text = String.format(Locale.getDefault(), "%d/6", s?.length ?: 0)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The prefilled values are set after both watchers are added, so the counters show their
        // lengths from the start, for example "2/6" for a two-character name.
        mBinding.loverNickNameEdi.setText(loverNickName)
        mBinding.oneselfNickNameEdi.setText(oneselfNickName)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.closeIv -> {
                dismiss()
            }

            mBinding.saveBtn -> {
                val oneNickName = mBinding.oneselfNickNameEdi.text.toString()
                // isBlank() also rejects text made only of spaces, but the accepted names are
                // passed on untrimmed. The user's name is checked first, so when both are empty
                // only its toast appears.
                if (oneNickName.isBlank()) {
                    ToastHelper.showInfoToastWithDuration("请输入我的昵称～")
                    return
                }
                // This local hides the loverNickName property, so the property keeps its initial
                // value after saving.
                val loverNickName = mBinding.loverNickNameEdi.text.toString()
                if (loverNickName.isBlank()) {
                    ToastHelper.showInfoToastWithDuration("请输入Ta的昵称～")
                    return
                }
                nameListener?.onNamesEntered(oneNickName, loverNickName)
                dismiss()
            }

            else -> {}
        }
    }

}
