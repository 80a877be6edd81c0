/*
 * Drops down from the top so the user can pick event or picture mode for a widget edit page. The
 * mode set through withPageMode before showing decides which label is black with a check icon and
 * which is grey. Tapping either icon forwards to its label's click handler, which reports the mode
 * to listener and dismisses. Taps that reach the root view dismiss with no callback.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogWidgetEditPageModeChoiceBinding
import cn.yq.days.model.WidgetEditPageMode
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.PageModeChoiceCallback

/**
 * 添加部件时挑选事件或者图片的dialog
 */
class WidgetEditPageModelChoiceDialog : SupperDialogFragment<NoViewModel, DialogWidgetEditPageModeChoiceBinding>() {
    companion object Creator {
        fun create(
            fmManager: FragmentManager,
        ) : WidgetEditPageModelChoiceDialog {
            val frag = WidgetEditPageModelChoiceDialog()
            frag.setFragmentManager(fmManager)
            return frag
        }
    }

    var pageMode: WidgetEditPageMode = WidgetEditPageMode.EVENT

    var listener:PageModeChoiceCallback?=null

    /**
     * Returns the dialog itself so it can be chained after create. Call it before initView runs,
     * because the highlight is drawn only there.
     */
    fun withPageMode(choicePageMode: WidgetEditPageMode) : WidgetEditPageModelChoiceDialog {
        pageMode = choicePageMode
        return this
    }

    override fun getGravity(): Int = Gravity.TOP

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Any mode other than EVENT highlights the picture row.
        if(pageMode == WidgetEditPageMode.EVENT) {
            mBinding.pageModeEventTv.setTextColor(Color.BLACK)
            mBinding.pageModeEventTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_widget_edit_page_mode_checked,0,0,0)
            mBinding.pageModePictureTv.setTextColor(0xFF80808B.toInt())
        } else {
            mBinding.pageModeEventTv.setTextColor(0xFF80808B.toInt())
            mBinding.pageModePictureTv.setTextColor(Color.BLACK)
            mBinding.pageModePictureTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_widget_edit_page_mode_checked,0,0,0)
        }
        val currentFrag = this
        // performClick routes the icon tap through the label's listener, so the icon and label
        // share one report-and-dismiss path.
        mBinding.pageModeEventIv.setOnClickListener {
            currentFrag.mBinding.pageModeEventTv.performClick()
        }

        mBinding.pageModeEventTv.setOnClickListener {
            currentFrag.listener?.onPageModeChosen(WidgetEditPageMode.EVENT)
            currentFrag.dismiss()
        }

        mBinding.pageModePictureIv.setOnClickListener {
            currentFrag.mBinding.pageModePictureTv.performClick()
        }

        mBinding.pageModePictureTv.setOnClickListener {
            currentFrag.listener?.onPageModeChosen(WidgetEditPageMode.PICTURE)
            currentFrag.dismiss()
        }

        // Taps that reach the root view close the dialog without calling listener.
        mBinding.root.setOnClickListener {
            currentFrag.dismiss()
        }
    }
}
