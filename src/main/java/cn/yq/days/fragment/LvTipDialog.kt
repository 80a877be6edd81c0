/*
 * Dialog that fills its title, body and button from tipModel and closes when the button is tapped.
 * tipModel starts as a notice about the seven-day activity track. A caller can replace it after
 * newInstance, as long as that happens before initView runs.
 */
package cn.yq.days.fragment

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvTravelTipBinding
import cn.yq.days.model.lover.LvTipModel
import com.kj.core.base.vm.NoViewModel

/**
 * 通用-情侣空间提示对话框
 */
class LvTipDialog : SupperDialogFragment<NoViewModel,DialogLvTravelTipBinding>() {

    companion object {
        private fun attachManager(
            lvTipDialog: LvTipDialog,
            fmManager: FragmentManager
        ) {
            lvTipDialog.setFragmentManager(fmManager)
        }

        fun newInstance(fmManager: FragmentManager) : LvTipDialog{
            val fmDialog = LvTipDialog()
            attachManager(fmDialog, fmManager)
            return fmDialog
        }
    }

    var tipModel = LvTipModel(
        "温馨提示",
        "最多可查看最近7天的活动轨迹，当对方关闭应用位置权限后或者未购买情侣卡期间，该时段会出现数据丢失、偏差和数据未统计到等情况，请知悉！",
        "我知道了"
    )

    /**
     * The texts are copied once here, so changing tipModel after the view is built does not update
     * the dialog.
     */
    override fun initView(rootView: View) {
        super.initView(rootView)
        mBinding.lvTravelKnownTv.text = tipModel.btnTv
        mBinding.lvTravelTipTitleTv.text = tipModel.tipTitle
        mBinding.lvTravelTipContentTv.text = tipModel.tipContent
        mBinding.lvTravelKnownTv.setOnClickListener {
            dismiss()
        }
    }
}
