/*
 * Asks the user to confirm unbinding from a partner. The caller sets userInfo and listener after
 * newInstance. initView builds a two-color message naming the partner, but only when userInfo is
 * set. The no button only dismisses, while the yes button reports first and then dismisses.
 */
package cn.yq.days.fragment

import android.view.View

import androidx.fragment.app.FragmentManager

import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.LvUnbindLoverTipDialogBinding
import cn.yq.days.model.lover.LvUserInfo

import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.UnbindLoverCallback

class LvUnbindLoverTipDialog : SupperDialogFragment<NoViewModel, LvUnbindLoverTipDialogBinding>() {
    var listener: UnbindLoverCallback?=null
    var userInfo:LvUserInfo?=null
    override fun initView(rootView: View) {
        super.initView(rootView)
        // Without userInfo the message text keeps its layout default.
        userInfo?.let {
            SpanUtils.with(mBinding.unbindContentTv)
                .append("你确定要和${it.emojiNickName()}解除绑定嘛？一旦解除绑定，")
                .setForegroundColor(0xFF333333.toInt())
                .append("你们之间的情侣卡即刻失效，所有的信息都将永久清除。")
                .setForegroundColor(0xFFED769A.toInt())
                .create()

        }
        mBinding.unbindNoIv.setOnClickListener {
            dismiss()
        }
        mBinding.unbindYesIv.setOnClickListener {
            // userInfo is passed as is, even when null, and the dialog closes whether or not a
            // listener is set.
            listener?.onUnbindConfirmed(userInfo)
            dismiss()
        }
    }
    companion object{
        fun newInstance(fmManager: FragmentManager):LvUnbindLoverTipDialog{
            return LvUnbindLoverTipDialog().also {
                it.setFragmentManager(fmManager)
            }
        }

    }
}
