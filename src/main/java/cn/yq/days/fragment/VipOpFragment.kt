/*
 * A pager page that shows one VIP option. It reads a VipItemByOptions from its arguments, fills
 * the image, title and description, and sizes its root to the screen width minus 52dp and a fixed
 * dimension height.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import cn.yq.days.R
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentVipOpBinding
import cn.yq.days.model.VipItemByOptions
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils

class VipOpFragment : SupperFragment<NoViewModel, FragmentVipOpBinding>() {

    companion object {
        /**
         * This key is also read by VipOpFragmentBy0 for the same option argument.
         */
        const val optionItemKey = "KEY_OPTION_ITEM"
    }

    private val option by lazy {
        // as? gives null when the argument is missing or of another type. The views then keep
        // their layout defaults.
        arguments?.getSerializable(optionItemKey) as? VipItemByOptions
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        option?.let {
            mBinding.fgVipOpIv.setImageResource(it.bgIcon)
            mBinding.fgVipOpTitleTv.text = it.title
            mBinding.fgVipOpDescTv.text = it.extDesc
        }
        val maxWidth = ScreenUtils.getScreenWidth() - 52f.dpInt
        val maxHeight = resources.getDimensionPixelSize(R.dimen.vip_op_vp_child_fg_height)
        MyViewUtils.setLayoutParamsByPX(mBinding.root, maxWidth, maxHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.run {
            try {
                // Exceptions are caught, so view teardown finishes even if the keyboard fix fails.
                KeyboardUtils.fixSoftInputLeaks(this)
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returning false means this page does not register for bus events.
     */
    override fun useEventBus(): Boolean {
        return false
    }
}
