/*
 * A pager page with a grid of up to eight option cells for one tab. It takes the tab's options
 * from VipOpenFragment.getOptions, drops the first, fills the cells in order and hides the rest.
 * Tapping a visible cell posts ChangeVpIndexEvent with the tab id and the cell's position. Because
 * the first option was dropped, position n matches index n in the full options list.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.act.VipOpenFragment
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentVipOp0Binding
import cn.yq.days.event.ChangeVpIndexEvent
import cn.yq.days.model.VipItemByOptions
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.widget2.DebugLog

class VipOpFragmentBy0 : SupperFragment<NoViewModel,FragmentVipOp0Binding>(),View.OnClickListener {

    private val option by lazy {
        arguments?.getSerializable(VipOpFragment.optionItemKey) as? VipItemByOptions
    }
    private val tabId by lazy {
        // getString with a "" default gives "" for a missing key. When arguments itself is null,
        // toString turns the null into the text "null".
        arguments?.getString("tab_id","").toString()
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        mBinding.opLayout1.setOnClickListener(this)
        mBinding.opLayout2.setOnClickListener(this)
        mBinding.opLayout3.setOnClickListener(this)
        mBinding.opLayout4.setOnClickListener(this)
        mBinding.opLayout5.setOnClickListener(this)
        mBinding.opLayout6.setOnClickListener(this)
        mBinding.opLayout7.setOnClickListener(this)
        mBinding.opLayout8.setOnClickListener(this)
        val maxWidth = ScreenUtils.getScreenWidth() - 52f.dpInt
        val maxHeight = resources.getDimensionPixelSize(R.dimen.vip_op_vp_child_fg_height)
        MyViewUtils.setLayoutParamsByPX(mBinding.root, maxWidth, maxHeight)
        // toMutableList gives a separate list, so removeAt leaves the source untouched.
        // removeAt(0) throws if getOptions returns an empty list.
        val items = VipOpenFragment.getOptions(tabId).toMutableList()
        //去除第一项
        items.removeAt(0)
        DebugLog.info(TAG,"doOnCreate(),tabId=$tabId,items.size()=${items.size}")
        val layouts = listOf<LinearLayout>(
            mBinding.opLayout1, mBinding.opLayout2,
            mBinding.opLayout3, mBinding.opLayout4,
            mBinding.opLayout5, mBinding.opLayout6,
            mBinding.opLayout7, mBinding.opLayout8
        )
        // Cells beyond the remaining items are made INVISIBLE, so they keep their space in the
        // grid. For example, with 5 items left, cells 1 to 5 are filled and 6 to 8 are hidden.
        // Each cell's first child must be an ImageView and its second a TextView, or the casts
        // throw.
        for (i in layouts.indices) {
            if (i < items.size) {
                val layout = layouts[i]
                val iv = layout.getChildAt(0) as ImageView
                val tv = layout.getChildAt(1) as TextView
                iv.setImageResource(items[i].checkedIcon)
                tv.text = items[i].title
            }else{
                val layout = layouts[i]
                layout.visibility = View.INVISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Hidden cells are ignored here.
        if (v.visibility != View.VISIBLE) return
        // Stays -1 for any view other than the eight cells, and then nothing is posted.
        var position = -1
        if (v == mBinding.opLayout1) {
            position = 1
        } else if (v == mBinding.opLayout2) {
            position = 2
        } else if (v == mBinding.opLayout3) {
            position = 3
        } else if (v == mBinding.opLayout4) {
            position = 4
        } else if (v == mBinding.opLayout5) {
            position = 5
        } else if (v == mBinding.opLayout6) {
            position = 6
        } else if (v == mBinding.opLayout7) {
            position = 7
        } else if (v == mBinding.opLayout8) {
            position = 8
        }
        if (position >= 0) {
            BusUtil.get().postEvent(ChangeVpIndexEvent(tabId, position))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.run {
            try {
                KeyboardUtils.fixSoftInputLeaks(this)
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
