/*
 * Shows a VIP option page whose seven tappable areas ask the VIP pager to move to another page.
 * doOnCreate makes this fragment the click listener for every area and gives the root a fixed
 * width and height. onClick maps the tapped area to a pager index and posts a ChangeVpIndexEvent
 * with mark 0 through BusUtil. When the view is destroyed, the keyboard leak fix runs on the host
 * activity.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View

import cn.yq.days.R
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentVipOp1Binding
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
class VipOpFragmentBy1 : SupperFragment<NoViewModel, FragmentVipOp1Binding>() , View.OnClickListener{

    /**
     * Reads KEY_OPTION_ITEM from the arguments once, on first access. A missing bundle, a missing
     * key or a value of another type all give null.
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
        // All seven areas share one listener, so onClick has to tell them apart by view identity.
        mBinding.opLayout1.setOnClickListener(this)
        mBinding.opLayout2.setOnClickListener(this)
        mBinding.opLayout3.setOnClickListener(this)
        mBinding.opLayout4.setOnClickListener(this)
        mBinding.opLayout5.setOnClickListener(this)
        mBinding.opLayout6.setOnClickListener(this)
        mBinding.opLayout7.setOnClickListener(this)
        // The page width is the screen width less 52f.dpInt. If that is 156px on a 1080px
        // screen, the width is 924px. The height comes from vp_bg_grade, so every option page has
        // the same size.
        val sW = (ScreenUtils.getScreenWidth() - 52f.dpInt).toInt()
        val tH = resources.getDimensionPixelSize(R.dimen.vp_bg_grade)
        MyViewUtils.setLayoutParamsByPX(mBinding.root,sW, tH)
    }


    override fun useEventBus(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        // Switch the VIP pager to the page of the tapped option
        var goTo =-1
        if (v == mBinding.opLayout1) {
            goTo = 6
        } else if (v == mBinding.opLayout2) {
            goTo = 8
        }
        else if (v == mBinding.opLayout3) {
            goTo = 11
        }else if (v == mBinding.opLayout4) {
            goTo = 12
        }else if (v == mBinding.opLayout5) {
            goTo = 13
        }else if (v == mBinding.opLayout6) {
            goTo = 14
        }
        else if (v == mBinding.opLayout7) {
            goTo = 15
        }
        // goTo stays -1 for a view outside the seven areas, or for null, so nothing is posted
        // then. For example, tapping opLayout3 posts ChangeVpIndexEvent(11, 0).
        if (goTo>=0) {
            BusUtil.get().postEvent(ChangeVpIndexEvent(goTo, 0))
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()  //修复软键盘内存泄露
        // activity is null once the fragment is detached, and the fix is skipped then. Any
        // exception is only printed, so it does not abort teardown.
        activity?.let {
            try {
                KeyboardUtils.fixSoftInputLeaks(it)
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

}
