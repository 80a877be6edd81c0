/*
 * Shows a VIP option page whose seven tappable areas move the VIP pager. It is laid out at the
 * same width and height as the other option pages. doOnCreate registers this fragment as the click
 * listener for all seven areas and sizes the root. onClick posts a ChangeVpIndexEvent whose
 * position is the number of the tapped area and whose mark is 1. When the view is torn down, the
 * keyboard leak fix is applied to the host activity.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View

import cn.yq.days.R
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentVipOpLoverCardBinding
import cn.yq.days.event.ChangeVpIndexEvent
import cn.yq.days.model.VipItemByOptions

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils

/**
 * VIP中心选项卡
 */
class VipOpFragmentByLoverCard : SupperFragment<NoViewModel, FragmentVipOpLoverCardBinding>() , View.OnClickListener{

    /**
     * Resolved once, on first access. It is null when there are no arguments, when the key is
     * absent or when the stored value is not a VipItemByOptions.
     */
    private val optionItem: VipItemByOptions? by lazy {
        val item = arguments?.getSerializable("KEY_OPTION_ITEM")
        if (item !=null && item is VipItemByOptions){
            item
        }else{
            null
        }
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        // One shared listener serves all seven areas, so onClick compares the view against each
        // binding field.
        mBinding.opLayout1.setOnClickListener(this)
        mBinding.opLayout2.setOnClickListener(this)
        mBinding.opLayout3.setOnClickListener(this)
        mBinding.opLayout4.setOnClickListener(this)
        mBinding.opLayout5.setOnClickListener(this)
        mBinding.opLayout6.setOnClickListener(this)
        mBinding.opLayout7.setOnClickListener(this)
        // The width is the screen width less 52f.dpInt. If that is 156px on a 1080px screen,
        // the width is 924px. The height comes from vp_bg_grade.
        val sW = (ScreenUtils.getScreenWidth() - 52f.dpInt).toInt()
        val tH = resources.getDimensionPixelSize(R.dimen.vp_bg_grade)
        MyViewUtils.setLayoutParamsByPX(mBinding.root, sW, tH)
    }


    override fun useEventBus(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        // Switch the VIP pager to the page of the tapped option
        if (v == mBinding.opLayout1) {
            // Area n posts position n, so opLayout4 posts position 4, and every area uses mark 1.
            // A view outside the seven areas, or null, falls through every branch and posts
            // nothing.
            BusUtil.get().postEvent(ChangeVpIndexEvent(position = 1, mark = 1))

        } else if (v == mBinding.opLayout2) {
            BusUtil.get().postEvent(ChangeVpIndexEvent(position = 2, mark = 1))
        }
        else if (v == mBinding.opLayout3) {
            BusUtil.get().postEvent(ChangeVpIndexEvent(position = 3, mark = 1))
        }else if (v == mBinding.opLayout4) {
            BusUtil.get().postEvent(ChangeVpIndexEvent(position = 4, mark = 1))
        }else if (v == mBinding.opLayout5) {
            BusUtil.get().postEvent(ChangeVpIndexEvent(position = 5, mark = 1))
        }else if (v == mBinding.opLayout6) {
            BusUtil.get().postEvent(ChangeVpIndexEvent(position = 6, mark = 1))
        }
        else if (v == mBinding.opLayout7) {
            BusUtil.get().postEvent(ChangeVpIndexEvent(position = 7, mark = 1))
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()  //修复软键盘内存泄露
        // The fix runs only while an activity is attached. Any exception it throws is printed
        // rather than rethrown, so the rest of teardown still completes.
        activity?.let {
            try {
                KeyboardUtils.fixSoftInputLeaks(it)
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

}
