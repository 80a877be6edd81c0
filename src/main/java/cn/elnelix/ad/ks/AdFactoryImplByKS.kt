/*
 * Starts the KS ad SDK once for each factory instance and creates flow-ad loaders bound to an
 * activity. init builds an SdkConfig whose start callback is this factory, so the SDK reports its
 * startup result through onSuccess or onFail, and both only log. Loaders from buildAdLoaderByFlow
 * then call into the SDK that init started.
 */
package cn.elnelix.ad.ks

import android.app.Activity
import android.content.Context
import android.os.Bundle
import cn.elnelix.ad.AdFactory
import cn.elnelix.ad.AdLoader
import cn.elnelix.ad.model.AdConfig
import cn.elnelix.ad.util.AdLogUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class AdFactoryImplByKS : AdFactory, KsInitCallback {

    private val abIsInit = AtomicBoolean(false)

    companion object {
        private const val TAG = "Ad_Factory_Impl_By_KS"
    }


    private fun buildConfig(appId: String): SdkConfig {
        return SdkConfig.Builder()
            .appId(appId)
            .appName("ds321")     // 应用的名称
            .showNotification(true)   // 是否展示sdk的通知栏
            .debug(true)              // 是否开启debug
            .setStartCallback(this)
            .build()
    }

    override fun init(ctx: Context, appId: String, bundle: Bundle?) {
        // Once the flag is set, later calls return early, so the appId of the first call is the
        // one the SDK keeps.
        if (abIsInit.get()) return
        var initSuc = KsAdSDK.init(ctx, buildConfig(appId))

        AdLogUtils.i(TAG, "init(),appId=${appId},initSuc=${initSuc}")

        KsAdSDK.start()
        abIsInit.set(true)
    }

    override fun buildAdLoaderByFlow(act: Activity, adConfig: AdConfig): AdLoader {
        // The activity is held weakly so the loader does not keep it reachable; if it is gone,
        // showAd returns without rendering.
        return AdLoaderKsByFlow(WeakReference(act), adConfig)
    }

    override fun onSuccess() {
        AdLogUtils.i(TAG, "onSuccess(),SDK启动成功")
    }

    override fun onFail(code: Int, errMsg: String?) {
        AdLogUtils.e(TAG, "onFail(),SDK启动失败,errMsg=${errMsg}")
    }


}
