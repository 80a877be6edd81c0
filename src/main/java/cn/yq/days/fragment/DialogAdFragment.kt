/*
 * Shows a non-cancelable ad dialog that offers VIP, with a static gate deciding whether it should
 * appear at all. shouldShowAd checks ad initialization, browse mode, user and VIP state, and then
 * the ad-watch counts stored in MySharePrefUtil. Once the view exists, the dialog reports
 * onDisplayed to its ConfirmDialogListener, and after layout it measures the tips panel and rounds
 * the VIP button. Clicks close the dialog, open VIP purchase, or slide the tips panel. Each
 * dismissal reports onDismissed to the callback when one is set.
 */
package cn.yq.days.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.elnelix.ad.AdUtils
import cn.yq.days.act.VipOpenV2Activity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogAdBinding
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.kj.core.base.vm.NoViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告弹窗
 */
class DialogAdFragment :SupperDialogFragment<NoViewModel,DialogAdBinding>(),View.OnClickListener{

    companion object{
        fun newInstance(fmManager: FragmentManager): DialogAdFragment {
            val dialog = DialogAdFragment()
            dialog.setFragmentManager(fmManager)

            // Back presses and outside taps don't close it; only the close and VIP buttons call
            // dismiss.
            dialog.setCancelable(false)

            return dialog
        }

        /**
         * 判断是否展示广告弹窗
         */
        fun shouldShowAd():Boolean{
            // Each early false is a reason to skip: ads not initialized, browse mode on or
            // undecided, no stored user, or a VIP user.
            if (!AdUtils.checkAdIsInit()){
                return false
            }

            val pref = MySharePrefUtil

            if (pref.isBrowseMode()){
                return false
            }

            if (pref.isBrowseModeUndecided()){
                return false
            }

            val userInfo = pref.getUserInfo()?:return false
            if (userInfo.isVip()){
                return false
            }

            //广告免费次数
            val adFreeCount = pref.getAdVipFreeCount()
            // Any remaining free ad-VIP count, or a watch cap of zero or less, also suppresses the
            // dialog.
            if (adFreeCount >= 1){
                return false
            }

            //当前广告观看总次数
            val maxWatchAdCount = pref.getAdMaxWatchCount()
            if (maxWatchAdCount <= 0){
                return false
            }

            //已经观看广告次数
            val alreadyWatchAdCount = pref.getAdAlreadyWatchCount()
            // Shows while quota is left. With a cap of 3, two watches give true and three give
            // false.
            return alreadyWatchAdCount < maxWatchAdCount
        }

    }

    /**
     * Optional; every use is null-checked, so the dialog works without a listener.
     */
    private var callback:ConfirmDialogListener?=null
    fun getCallback(): ConfirmDialogListener? = callback
    fun setCallback(callback: ConfirmDialogListener?) {
        this.callback = callback
    }

    /**
     * 内容body布局，用于自定义View填充
     */
    fun getBodyLayout():ViewGroup = mBinding.dgAdBodyLayout


    /**
     * Stays 0 until recordTips runs after layout; animateTips does nothing while it is 0.
     */
    private var tipsHeight = 0//tips高度

    /**
     * True from onAttach or onViewCreated until onDestroyView or onDestroy; read through isActive.
     */
    private val active = AtomicBoolean(false)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        active.set(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        active.set(true)

        ClickUtils.applySingleDebouncing(mBinding.dgAdCloseIv, this)
        ClickUtils.applySingleDebouncing(mBinding.dgAdBtnOpenVipTv, this)
        // Global debouncing shares one time window with other globally debounced views, while the
        // two buttons above are each debounced on their own.
        ClickUtils.applyGlobalDebouncing(mBinding.dgAdTipsIv, this)

        //记录tips高度
        mBinding.dgAdTipsRootLayout.post { recordTips() }

        if (callback != null) {
            callback!!.onDisplayed()
        }

        mBinding.dgAdBtnOpenVipTv.post { roundOpenVipButton() }
    }

    override fun onClick(view: View?) {
        // Ignores clicks once the host activity is gone or no longer alive.
        if (activity == null) {
            return
        }

        activity?.run {
            if (!ActivityUtils.isActivityAlive(activity)) {
                return
            }
        }

        if (view == mBinding.dgAdCloseIv) {
            dismiss()
        } else if (view == mBinding.dgAdBtnOpenVipTv) {
            // Dismisses before notifying and launching, so this path also triggers onDismissed
            // through onDismiss.
            dismiss()
            if (callback != null) {
                callback!!.onConfirmLeftClick()
            }
            // The activity was checked above, so the !! holds here.
            startActivity(VipOpenV2Activity.buildIntent(activity!!, 33, "广告弹窗"))


        } else if (view == mBinding.dgAdTipsIv) {
            animateTips()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        active.set(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        active.set(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismissed(null)
    }

    /**
     * 创建tips展示动画
     */
    private fun animateTips() {
        if (tipsHeight == 0) {
            return
        }

        mBinding.dgAdTipsRootLayout.run {
            //平移动画，切换显示与隐藏
            var y2 = translationY
            // Toggles the panel. A translation that truncates to 0 slides it up by its own height;
            // any other value slides it back. With a height of 120, clicks go from 0 to -120, then
            // from -120 to 0, and a click mid-animation at -60 sends it back to 0.
            if (y2.toInt() == 0) {
                y2 = tipsHeight.toFloat() * -1F
            }else{
                y2 = 0F
            }
            var animator = ObjectAnimator.ofFloat(this,"translationY",translationY,y2)
            animator.setDuration(300)
            animator.start()
        }

    }

    /**
     * 记录tips的高度
     */
    private fun recordTips() {
        tipsHeight = mBinding.dgAdTipsRootLayout.height

    }

    /**
     * 为按钮修改圆角
     */
    private fun roundOpenVipButton() {
        if (mBinding.dgAdBtnOpenVipTv.height>0) {
            // Radius is half the button height, passed through AdUtils.px2dp; skipped while the
            // button has no height yet.
            val round = AdUtils.px2dp(mBinding.dgAdBtnOpenVipTv.height / 2f)
            mBinding.dgAdBtnOpenVipTv.setRadius(round.toFloat())
        }
    }


    fun isActive(): Boolean {
        return active.get()
    }

}
