/*
 * Loads a GDT native unified ad and renders it into a container that the caller supplies. load
 * sends the request, and the SDK answers through onADLoaded or onNoAD on this object. A loaded ad
 * of pattern type 1 is reported through proxyOnAdPresent. The caller then calls showAd, which
 * inflates the layout, binds the ad and registers this object for exposure, click and error
 * events, each passed on to the callbacks.
 */
package cn.elnelix.ad.gdt

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.elnelix.ad.AdLoaderBase
import cn.elnelix.ad.AdUtils
import cn.elnelix.ad.databinding.GdtAdNativeLayoutBinding
import cn.elnelix.ad.model.AdConfig
import cn.elnelix.ad.model.OnClickModel
import cn.elnelix.ad.model.OnFailModel
import cn.elnelix.ad.model.OnPresentModel
import cn.elnelix.ad.util.AdLogUtils

import com.bumptech.glide.Glide
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

import java.lang.ref.WeakReference

class AdLoaderGdtByFlow(private val wrAct: WeakReference<Activity>, adConfig: AdConfig) :
    AdLoaderBase(adConfig),
    NativeADUnifiedListener, NativeADEventListener {

    companion object {
        private const val TAG = "AdLoaderGdtByFlow"
    }

    private var nativeAd: NativeUnifiedADData? = null


    private fun handOnAdLoadSuc(nativeAd: NativeUnifiedADData) {
        //广告数据请求成功
        this.nativeAd = nativeAd
        //根据平台下发的物料，判断广告创意类型
        when (nativeAd.adPatternType) {
            // Only this type notifies listeners. Types 2 to 4 are stored but only logged, so
            // callers receive neither onAdPresent nor onAdFailed for them.
            1 -> {
                // NATIVE_2IMAGE_2TEXT
                proxyOnAdPresent(OnPresentModel.create(cfg, nativeAd), this)
            }
            2 -> {
                AdLogUtils.e(
                    TAG,
                    "showAd(),暂不支持：NATIVE_VIDEO ${nativeAd.imgUrl}${nativeAd.title}"
                )
            }
            3 -> {
                AdLogUtils.e(TAG, "showAd(),暂不支持：NATIVE_3IMAGE ${nativeAd.imgUrl}")
            }
            4 -> {
                AdLogUtils.e(TAG, "showAd(),暂不支持：NATIVE_1IMAGE_2TEXT")
            }
        }

    }

    /**
     * Clears callbacks and destroys the loaded ad, so later SDK events reach no listener.
     */
    override fun destroy() {
        removeAllCallback()
        nativeAd?.destroy()
        // With the reference cleared, a later showAd returns early and onADClicked ignores clicks.
        nativeAd = null
    }

    override fun load() {
        val adId = cfg.adId
        // If the activity has been collected, null is passed to the SDK; results come back on
        // onADLoaded or onNoAD.
        NativeUnifiedAD(wrAct.get(), adId, this).loadData(1)
    }

    override fun onADClicked() {
        AdLogUtils.e(TAG, "onADClicked(),广告被点击")
        if (nativeAd == null) {
            return
        }
        // 广告被点击
        proxyOnAdClick(OnClickModel.create(cfg, 0, -1))
    }

    /**
     * A null error is reported with code 0.
     */
    override fun onADError(e: AdError?) {
        AdLogUtils.e(TAG, "onADError(),广告错误")
        //广告发生错误
        proxyOnAdFailed(
            OnFailModel.create(
                cfg,
                e?.errorCode ?: 0,
                "广告加载失败,errMsg=${e?.errorMsg}"
            ), this
        )

    }

    override fun onADExposed() {
        AdLogUtils.e(TAG, "onADExposed(),广告曝光")
        proxyOnADExposed(OnPresentModel.create(cfg, nativeAd))
    }

    override fun onADLoaded(ads: MutableList<NativeUnifiedADData>) {
        // An empty list triggers no callback at all, neither present nor failed.
        if (ads.size > 0)
            handOnAdLoadSuc(ads.first())
    }

    override fun onADStatusChanged() {
        AdLogUtils.e(TAG, "onADStatusChanged(),广告状态改变")
    }

    override fun onNoAD(e: AdError?) {
        AdLogUtils.e(TAG, "onError(),广告加载失败")
        proxyOnAdFailed(OnFailModel.create(cfg, e?.errorCode ?: 0, "无广告"), this)
    }

    override fun onResume() {
        nativeAd?.resume()
    }

    override fun showAd(adContainer: ViewGroup) {
        // Does nothing until an ad is loaded, or once the activity has been collected.
        val nativeAd = this.nativeAd ?: return
        wrAct.get()?.also { act ->
            val binding = GdtAdNativeLayoutBinding.inflate(LayoutInflater.from(act))
            binding.adFsAdLogoTv.visibility = View.GONE
            val topOnView = binding.root
            // -1 is MATCH_PARENT, so the ad fills the container in both directions.
            adContainer.addView(topOnView, -1, -1)
            // 可点击的区域
            val clickViews = mutableListOf<View>()
            clickViews += binding.adFsBodyLayout
            clickViews += binding.adFsBtnOkTv

            // Only the body and the OK button respond to clicks, and their events go to the
            // listener registered on the next step.
            nativeAd.bindAdToView(act, topOnView, null, clickViews)

            nativeAd.setNativeAdEventListener(this)

            binding.adFsDescTv.text = nativeAd.desc
            // Without an image URL, the cover and the button rounding are skipped, though the
            // description is already set.
            val iconUrl = nativeAd.imgUrl ?: return

            AdLogUtils.i(TAG, "showAd(),imgUrl=$iconUrl")

            Glide.with(binding.adFsCoverIv).load(iconUrl).into(binding.adFsCoverIv)

            // Posted so it runs after layout, once the height is measured. A 90px button at
            // density 3 gives px2dp(45) = 15, which becomes the radius.
            binding.adFsBtnOkTv.post {
                val height = binding.adFsBtnOkTv.height
                if(height>0){
                    binding.adFsBtnOkTv.radius = (AdUtils.px2dp(height / 2f).toFloat())
                }
            }
        }

    }
}
