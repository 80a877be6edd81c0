/*
 * Loads a single KS native ad and renders it into a container supplied by the caller as a flow ad,
 * forwarding present, exposure, click and failure events through the proxy methods of
 * AdLoaderBase. load asks the SDK for one ad, with this object as listener. onNativeAdLoad keeps
 * the first ad in ksAd. showAd later inflates the layout, binds the text and image, and registers
 * the click views, again with this object as interaction listener. showAd does nothing before a
 * successful load or once the activity is gone.
 */
package cn.elnelix.ad.ks

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.elnelix.ad.AdLoaderBase
import cn.elnelix.ad.AdUtils
import cn.elnelix.ad.databinding.AdKsFlowSignleBinding
import cn.elnelix.ad.model.AdConfig
import cn.elnelix.ad.model.OnClickModel
import cn.elnelix.ad.model.OnFailModel
import cn.elnelix.ad.model.OnPresentModel
import cn.elnelix.ad.util.AdLogUtils
import com.bumptech.glide.Glide
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsImage
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import java.lang.ref.WeakReference

class AdLoaderKsByFlow(private val wrAct: WeakReference<Activity>, adConfig: AdConfig) :
    AdLoaderBase(adConfig), KsLoadManager.NativeAdListener, KsNativeAd.AdInteractionListener{


    companion object {
        private const val TAG = "AdLoaderKsByFlow"
    }

    /**
     * Only a successful onNativeAdLoad sets this; while it is null, showAd has nothing to render.
     */
    private var ksAd:KsNativeAd?=null

    /**
     * Only logs the material types named in its messages (8 as ORIGIN_LIVE, 3 as GROUP_IMG). The
     * present callback has already fired by then, so nothing is stopped.
     */
    private fun handOnAdLoadSuc(ad: KsNativeAd) {
        when (ad.materialType) {
            8 -> {
                AdLogUtils.e(TAG, "handOnAdLoadSuc(),暂不支持：ORIGIN_LIVE")
            }
            3 -> {
                AdLogUtils.e(TAG, "handOnAdLoadSuc(),暂不支持：GROUP_IMG")
            }
            else -> {

            }
        }
    }

    override fun destroy() {
        AdLogUtils.i(TAG, "destroy()")
        removeAllCallback()
    }

    override fun handleDownloadDialog(listener: DialogInterface.OnClickListener?): Boolean {
        AdLogUtils.i(TAG, "handleDownloadDialog()")
        return false
    }

    override fun load() {
        val cfg = getCfg()
        val adId = cfg.adId
        AdLogUtils.i(TAG, "load(),cfg=${cfg.toStr()}")

        // adId must be a numeric string, because toLong throws NumberFormatException otherwise;
        // adNum(1) matches the single ad kept in onNativeAdLoad.
        val scene = KsScene.Builder(adId.toLong())
            .adNum(1)
            .build()

        KsAdSDK.getLoadManager().loadNativeAd(scene, this)
    }

    override fun onAdClicked(view: View?, ad: KsNativeAd?) {
        AdLogUtils.i(TAG, "onAdClicked(),广告被点击")
        if (ad == null) return

        val interactionType = ad.interactionType
        // Maps the interaction type to the content type of OnClickModel: 1 stays 1 (download), 2
        // stays 2 (H5), and any other value becomes -1 (undefined).
        val contentType = when (interactionType) {
            2 -> {
                2
            }
            1 -> {
                1
            }
            else -> {
                -1
            }
        }

        // The click source is always 0 for this loader.
        proxyOnAdClick(OnClickModel.create(getCfg(), 0, contentType))
    }

    override fun onAdShow(ad: KsNativeAd?) {
        AdLogUtils.i(TAG, "onAdShow(),广告已显示")
        proxyOnADExposed(OnPresentModel.create(getCfg(),ad))
    }

    override fun onDownloadTipsDialogDismiss() {
        AdLogUtils.i(TAG, "onDownloadTipsDialogDismiss()")
    }

    override fun onDownloadTipsDialogShow() {
        AdLogUtils.i(TAG, "onDownloadTipsDialogShow()")
    }

    override fun onError(code: Int, errMsg: String?) {
        AdLogUtils.e(
            TAG,
            "onError(),广告加载失败,cfg=${getCfg().toStr()},errCode=${code},errMsg=${errMsg}"
        )

        val cfg = getCfg()
        // A null message becomes an empty string, so the failure model always carries text.
        proxyOnAdFailed(
            OnFailModel.create(cfg, code, errMsg ?: ""),
            this
        )
    }

    override fun onNativeAdLoad(list: MutableList<KsNativeAd>?) {
        val cfg = getCfg()
        val adLstSize = list?.size ?: 0
        AdLogUtils.i(
            TAG,
            "onNativeAdLoad(),广告加载成功,cfg=${cfg.toStr()},adLstSize=${adLstSize}"
        )

        // Only the first ad is used; a null or empty list is reported as a failure with code -1,
        // not as a success.
        val ad = list?.firstOrNull()
        if (ad == null) {
            proxyOnAdFailed(
                OnFailModel.create(cfg, -1, "未返回广告_ks_e001"),
                this
            )
            return
        } else {
            this.ksAd = ad
            proxyOnAdPresent(OnPresentModel.create(cfg, ad), this)

            handOnAdLoadSuc(ad)
        }
    }

    override fun showAd(adContainer: ViewGroup) {

        // Returns silently when no ad has loaded or the weakly held activity has been collected.
        val ksAd = this.ksAd?:return
        val act = wrAct.get()?:return
        val vb = AdKsFlowSignleBinding.inflate(LayoutInflater.from(act))
        val adRootView=vb.root

        // The inflated root is added with both width and height set to MATCH_PARENT.
        adContainer.addView(adRootView,ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT)


        //广告的交互方式
        var actionType = ksAd.interactionType;
        var actionText:String="";
        var viewType=-1;

        // For example, interactionType 1 gives DOWNLOAD and view type 2, and 2 gives H5 and view
        // type 1. Any other value, say 5, gives the text "5" and view type 1. actionText is only
        // logged.
        when(actionType){
            1 -> {
                actionText = "DOWNLOAD"
                viewType = 2
            }
            2 -> {
                actionText = "H5"
                viewType = 1
            }
            else -> {
                actionText = "${actionType}"
                viewType = 1
            }
        }


        AdLogUtils.i(TAG, "showAd_1(),actionText=${actionText},ad.desc=${ksAd.adDescription},")


        // The body layout and the button get the same view type, so a tap on either triggers the
        // same interaction.
        val clickView= mapOf<View, Int>(
            Pair(vb.adFsBodyLayout,viewType),
            Pair(vb.adFsBtnOkTv,viewType),
        )

        // 渲染广告数据前需要注册相应的view，注册后sdk会在合适的时机触发对应的操作。
        ksAd.registerViewForInteraction(act,adRootView,clickView,this)


        //广告描述
        vb.adFsDescTv.text = ksAd.adDescription;

        //广告视频/图片
        val imgList= ksAd.imageList?: arrayListOf()

        // Only the first image is loaded; with no images, the cover view keeps its inflated state.
        if(imgList.isNotEmpty()){
            val img=imgList.first()

            AdLogUtils.i(TAG, "showAd_2(),img.url=${img.imageUrl},img.width=${img.width},img.height=${img.height}")
            Glide.with(vb.adFsCoverIv).load(img.imageUrl).into(vb.adFsCoverIv)
        }


        //设置按钮样式
        vb.adFsBtnOkTv.post {
            // Posting waits until layout, when the height is known; a height of 0 skips the
            // rounding, and a height of 96 px gives a radius of px2dp(48f).
            val h=vb.adFsBtnOkTv.height
            if(h>0){
                val r=AdUtils.px2dp(h / 2.0F)
                vb.adFsBtnOkTv.setRadius(r.toFloat())
            }
        }
    }
}
