/*
 * Dialog for renaming a timetable. newInstance stores the current name, and listener must be set
 * before the save button is tapped, or the result is dropped. initView preloads the edit box and
 * places the cursor at the end of the text. Save sends the text to onTableNameChanged and closes
 * the dialog; the clear icon only empties the field.
 */
package cn.yq.days.fragment.kcb

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogKcbModifyTableNameBinding
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper

/**
 * 课程表-修改课表名称
 */
class KcbModifyTableNameDialog : SupperDialogFragment<NoViewModel, DialogKcbModifyTableNameBinding>(),
    View.OnClickListener {

    /**
     * Fallback name, replaced by newInstance before initView reads it.
     */
    var tableName = "我的课程表"
    var listener: KcbEditListener? = null

    companion object {
        fun newInstance(fmManager: FragmentManager, currentTableName: String): KcbModifyTableNameDialog {
            return KcbModifyTableNameDialog().apply {
                setFragmentManager(fmManager)
                tableName = currentTableName
            }
        }
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getStyle(): Int {
        return R.style.SideFromTopDialog_V2
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        val tlName = tableName
        // Only the first 10 characters of the name are shown for editing
        when {
            tlName.length <= 10 -> {
                mBinding.modifyTableNameEdi.setText(tlName)
                mBinding.modifyTableNameEdi.setSelection(tlName.length)
            }
            else -> {
                // For example, a 12-character name keeps characters 0 to 9, and the cursor is
                // placed at position 10.
                val allowedLength = tlName.substring(0, 10)
                mBinding.modifyTableNameEdi.setText(allowedLength)
                mBinding.modifyTableNameEdi.setSelection(allowedLength.length)
            }
        }
        mBinding.saveTv.setOnClickListener(this)
        mBinding.modifyTableNameClearIv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.saveTv -> {
                val _n = mBinding.modifyTableNameEdi.text.toString()
                // Whitespace-only text is rejected with a toast and the dialog stays open; other
                // text is passed on untrimmed.
                if (_n.isBlank()) {
                    ToastHelper.showInfoToastWithDuration("请输入课程表名称哦～")
                    return
                }
                // If listener is null, the edit is discarded, but the dialog still closes.
                listener?.onTableNameChanged(_n)
                dismiss()
            }
            mBinding.modifyTableNameClearIv -> {
                mBinding.modifyTableNameEdi.setText("")
            }
        }
    }

}
