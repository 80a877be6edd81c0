/*
 * Lets the user enter or edit a short proverb text, showing a live "length/26" counter beneath it.
 * The field is prefilled from content and gets keyboard focus once laid out. Saving a non-blank
 * text passes it to listener.onProverbEntered and closes the dialog.
 */
package cn.yq.days.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvCerInputBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.CertificateProverbCallback
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.Locale

class LvCertificateInputDialog: SupperDialogFragment<NoViewModel, DialogLvCerInputBinding>(),
    View.OnClickListener {

    var listener: CertificateProverbCallback? = null

    var content: String? = null

    override fun initView(rootView: View) {
        super.initView(rootView)

        requestInputFocus()
        mBinding.closeIv.setOnClickListener(this)
        mBinding.saveBtn.setOnClickListener(this)
        // The text is set before the watcher is attached, so the counter for this initial text is
        // set here rather than in onTextChanged.
        mBinding.syEdi.setText(content)
        // The 26 is only displayed; nothing in this code stops longer input.
        mBinding.countTv.text = String.format(Locale.getDefault(), "%d/%d", content?.length ?: 0, 26)
        mBinding.syEdi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // A null CharSequence counts as 0 characters.
                var count = 0
                p0?.let { count = it.length }
                mBinding.countTv.text = String.format(Locale.getDefault(), "%d/%d", count, 26)
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
    }


    private fun requestInputFocus() {
        //请求获取焦点
        mBinding.syEdi.post {
            mBinding.syEdi.isFocusable = true
            mBinding.syEdi.isFocusableInTouchMode = true
            KeyboardUtils.showSoftInput(mBinding.syEdi)
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.closeIv) {
            dismiss()
        } else if (v == mBinding.saveBtn) {
            // 提交内容到接口

            val loverComment =
                mBinding.syEdi.text.toString() // 到时候就是从这里面获取用户写的备注内容
            // Whitespace-only input is rejected with a toast, and the dialog stays open. Accepted
            // text is passed on untrimmed.
            if (loverComment.isBlank()) {
                ToastHelper.showInfoToastWithDuration("请输入爱情箴言～")
                return
            }

            listener?.onProverbEntered(loverComment)
            dismiss()

        }
    }

    companion object {
        /**
         * The caller must still set listener, and optionally content, before the view is created,
         * since initView reads content once.
         */
        fun create(mManager: FragmentManager): LvCertificateInputDialog {
            val dialog = LvCertificateInputDialog()
            dialog.setFragmentManager(mManager)
            return dialog
        }
    }


}
