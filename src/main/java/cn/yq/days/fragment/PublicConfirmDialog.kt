/*
 * Shows a centered confirm dialog whose title, content, and two button texts and colors come from
 * a PublicConfirmModel. Callers set model and listener on the instance returned by show(). The
 * model is read only in onViewCreated, so it has to be set before the view is created, or the
 * layout keeps its defaults. Each button dismisses the dialog first and then calls the matching
 * listener method.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogFragmentConfirmBinding
import cn.yq.days.model.PublicConfirmModel
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt

class PublicConfirmDialog : SupperDialogFragment<NoViewModel, DialogFragmentConfirmBinding>() {

    var model: PublicConfirmModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.leftBtn.setOnClickListener {
            onLeftClick(it)
        }
        mBinding.rightBtn.setOnClickListener {
            onRightClick(it)
        }
        model?.let {
            mBinding.titleTv.text = it.title
            mBinding.contentTv.text = it.content
            mBinding.leftBtn.text = it.leftBtnText
            mBinding.leftBtn.setTextColor(it.leftBtnTextColor)
            mBinding.rightBtn.text = it.rightBtnText
            mBinding.rightBtn.setTextColor(it.rightBtnTextColor)
        }
    }

    private fun onLeftClick(view: View) {
        // With no listener set, a click only dismisses the dialog.
        this.dismiss()
        listener?.onConfirmLeftClick()
    }

    private fun onRightClick(view: View) {
        this.dismiss()
        listener?.onConfirmRightClick()
    }

    override fun getGravity(): Int = Gravity.CENTER

    var listener: ConfirmDialogListener? = null

    override fun getWidth(): Int {
        // Width is the screen width less 40f.dpInt. Height is fixed at 250f.dpInt whatever the
        // content length.
        return ScreenUtils.getScreenWidth() - 40f.dpInt
    }

    override fun getHeight(): Int {
        return 250f.dpInt
    }

    companion object Factory {
        fun show(manager: FragmentManager): PublicConfirmDialog {
            val dialog = PublicConfirmDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }

    }

}
