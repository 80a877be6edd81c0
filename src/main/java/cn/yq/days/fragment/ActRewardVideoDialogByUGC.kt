/*
 * Runs the reward-video flow for a dialog whose left button closes it and whose right button loads
 * an ad. loadVideo creates an AdLoaderProxyFlow with RewardCallback as its callback. The callback
 * shows the ad inside this dialog's root once it presents, reports success when the ad is
 * dismissed, and hides the spinner and shows a toast on failure. The proxyFlow and presented
 * fields are shared between the fragment and the inner callback. The fragment forwards onResume
 * and view destruction to the current proxy.
 */
package cn.yq.days.fragment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.elnelix.ad.ADCallbackBase
import cn.elnelix.ad.AdLoader
import cn.elnelix.ad.model.AdConfig
import cn.elnelix.ad.model.OnDismissModel
import cn.elnelix.ad.model.OnFailModel
import cn.elnelix.ad.model.OnPresentModel
import cn.elnelix.ad.proxy.AdLoaderProxyFlow
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogActRewardVideoV2Binding
import cn.yq.days.event.UgcAdWatchSucEvent
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

/**
 * Asks a non-member to watch a reward video before a featured picture is used. Once the video has
 * been watched to its end (the ad is dismissed after presenting), UgcAdWatchSucEvent is posted and
 * the page that showed this dialog carries on. A failed ad load only tells the user.
 */
class ActRewardVideoDialogByUGC : SupperDialogFragment<NoViewModel, DialogActRewardVideoV2Binding>() {

    private var proxyFlow: AdLoaderProxyFlow? = null
    /**
     * Set once an ad has presented; onAdDismissed posts the success event only while this is true.
     */
    private var presented = false

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The spinner stays hidden until the user asks for a video.
        mBinding.rewardVideoLoading.visibility = View.GONE
        mBinding.dialogIpConfirmLeftBtn.setOnClickListener { dismiss() }
        mBinding.dialogIpConfirmRightBtn.setOnClickListener { loadVideo() }
    }

    private fun loadVideo() {
        // Without an attached activity nothing is loaded and the spinner stays hidden.
        val act = activity ?: return
        mBinding.rewardVideoLoading.visibility = View.VISIBLE
        // A second tap destroys the earlier proxy before replacing it, so at most one proxy is
        // held at a time.
        proxyFlow?.proxyDestroy()
        proxyFlow = AdLoaderProxyFlow(AdConfig.defaultLst(), RewardCallback()).also {
            it.proxyLoad(act)
        }
    }

    override fun onResume() {
        super.onResume()
        proxyFlow?.proxyOnResume()
    }

    override fun onDestroyView() {
        // The proxy is destroyed and dropped here, so a later onResume has nothing to forward to.
        proxyFlow?.proxyDestroy()
        proxyFlow = null
        super.onDestroyView()
    }

    private inner class RewardCallback : ADCallbackBase() {
        override fun onAdPresent(result: OnPresentModel, adLoader: AdLoader) {
            presented = true
            mBinding.rewardVideoLoading.visibility = View.GONE
            proxyFlow?.proxyShowAd(mBinding.root)
        }

        override fun onAdDismissed(dm: OnDismissModel) {
            // A dismissal without a prior present does nothing and leaves this dialog open.
            if (presented) {
                BusUtil.get().postEvent(UgcAdWatchSucEvent(1))
                dismiss()
            }
        }

        override fun onAdFailed(result: OnFailModel, adLoader: AdLoader) {
            DebugLog.error(TAG, "onAdFailed(),${result.toStr()},errMsg=${result.errMsg}")
            mBinding.rewardVideoLoading.visibility = View.GONE
            ToastHelper.showInfoToastWithDuration("视频加载失败，请稍后再试~")
        }
    }

    companion object {
        /**
         * Members use the pictures without a video.
         */
        fun isNeedShow(): Boolean {
            return !MySharePrefUtil.isVip()
        }

        fun newInstance(fm: FragmentManager): ActRewardVideoDialogByUGC {
            val dialog = ActRewardVideoDialogByUGC()
            // The dialog is only created and given the manager; the caller has to show it.
            dialog.setFragmentManager(fm)
            return dialog
        }
    }
}
