/*
 * A dialog that lets the user pick one of two home layout styles and applies that choice. Picking
 * the first style applies it immediately: the dialog highlights the option, saves mode 1, posts a
 * StyleModeChangeEvent and closes. Picking the second style first asks the ad popup helper, and
 * then runs one shared selection path, either from the popup's confirm callback or directly. That
 * path applies mode 2 the same way if free VIP use is allowed; otherwise it opens the membership
 * screen and leaves the dialog open.
 */
package cn.yq.days.fragment

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.act.MembershipIntents
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogByStyleModeChoiceBinding
import cn.yq.days.event.StyleModeChangeEvent
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.adpopup.AdExtParam
import com.umeng.analytics.util.adpopup.AdPopupHelper
import com.umeng.analytics.util.adpopup.ConfirmCallback

class ChoiceStyleModeFragment :
    SupperDialogFragment<NoViewModel, DialogByStyleModeChoiceBinding>() {

    /**
     * The helper is built on first access. Because onResume touches it on every resume, the same
     * instance serves both resumeAd and showAdPopup.
     */
    private val styleHelper by lazy {
        AdPopupHelper(AdExtParam.create("主页排版样式"))
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Both view events are logged every time the view is initialized, whichever option is
        // current.
        FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_typography_item_view", "默认")
        FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_typography_item_view", "平铺")

        mBinding.itemCheckedLayout1.setOnClickListener {
            FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_typography_item_click", "默认")
            // The steps run in order: highlight the option, save the mode, notify listeners, then
            // close the dialog.
            updateStyleCheckState(1)
            MySharePrefUtil.setStyleMode(1)
            BusUtil.get().postEvent(StyleModeChangeEvent(1))
            dismiss()
        }
        mBinding.itemCheckedLayout2.setOnClickListener {
            FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_typography_item_click", "平铺")
            showHelperOrSelect()
        }
        // The check mark reflects the saved mode. Any value other than 1 highlights the second
        // option.
        updateStyleCheckState(HomeFragment.getStyleMode())
    }

    /**
     * This path is reached only from showHelperOrSelect, either after the popup is confirmed or
     * when no popup was shown.
     */
    private fun selectStyleTwoOrUpgrade() {
        //开通会员 或 激活广告vip
        val freeUseVIP = AppConstants.checkCanFreeUseVIP()
        // If the fragment is detached, this returns before any check is acted on, so the style
        // stays unchanged.
        val mAct = this.activity ?: return
        // Without free VIP use, the membership screen opens with source code 19, and the dialog
        // stays open with the style unchanged.
        if (!freeUseVIP) {
            setOrderSourceStr("首页-排版样式")
            startActivity(MembershipIntents.createIntent(mAct, 19))
            return
        }
        updateStyleCheckState(2)
        MySharePrefUtil.setStyleMode(2)
        BusUtil.get().postEvent(StyleModeChangeEvent(2))
        dismiss()
        //会员激活广告免费使用
        MySharePrefUtil.updateAdVipFreeCount(false, "主页排版样式")
    }

    override fun onResume() {
        super.onResume()
        // The helper is forwarded the resume each time this dialog comes back to the foreground.
        styleHelper.resumeAd()
    }

    /**
     * A style of 1 bolds the first option and shows its check icon, and hides the second option's
     * icon. Any other value, for example 2 or 0, does the reverse.
     */
    private fun updateStyleCheckState(style: Int) {
        if (style == 1) {
            //默认
            mBinding.itemCheckedLayout1Iv.visibility = View.VISIBLE
            mBinding.itemCheckedLayout1Tv.typeface = Typeface.DEFAULT_BOLD
            mBinding.itemCheckedLayout2Iv.visibility = View.GONE
            mBinding.itemCheckedLayout2Tv.typeface = Typeface.DEFAULT
        } else {
            //平铺
            mBinding.itemCheckedLayout1Iv.visibility = View.GONE
            mBinding.itemCheckedLayout1Tv.typeface = Typeface.DEFAULT
            mBinding.itemCheckedLayout2Iv.visibility = View.VISIBLE
            mBinding.itemCheckedLayout2Tv.typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun showHelperOrSelect() {
        // When detached, this returns early and neither the popup nor the selection runs.
        val activity = this.activity ?: return
        //有广告就显示激励视频，未获取到则默认向后跳转
        val isShow = styleHelper.showAdPopup(
            activity,
            childFragmentManager,
            object : ConfirmCallback {
                override fun onConfirm() {
                    selectStyleTwoOrUpgrade()
                }
            }
        )
        // If showAdPopup returns true, selection happens only in the callback onConfirm(). Otherwise
        // it happens here, so each path selects once.
        if (!isShow) {
            selectStyleTwoOrUpgrade()
        }
    }

    /**
     * The base dialog sizes its window to its content height.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        // The dialog window is anchored to the top of the screen.
        return Gravity.TOP
    }

    companion object Factory {
        /**
         * The given manager is stored on the new instance so the base class can use it later; no
         * other setup is done.
         */
        fun createFragment(manager: FragmentManager): ChoiceStyleModeFragment {
            val fragment = ChoiceStyleModeFragment()
            fragment.setFragmentManager(manager)
            return fragment
        }
    }
}
