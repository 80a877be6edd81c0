/*
 * Starts the GDT SDK once per factory and builds feed ad loaders that hold their activity through
 * a weak reference, so a loader does not keep it alive. The factory is also the SDK's start
 * listener, so the start result only appears as a log line.
 */
package cn.elnelix.ad.gdt

import android.app.Activity
import android.content.Context
import android.os.Bundle

import cn.elnelix.ad.AdFactory
import cn.elnelix.ad.AdLoader
import cn.elnelix.ad.model.AdConfig
import cn.elnelix.ad.util.AdLogUtils

import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class AdFactoryImplByGDT : AdFactory, GDTAdSdk.OnStartListener {

    companion object {
        private const val TAG = "Ad_Factory_Impl_By_GDT"
    }

    private val abIsInit = AtomicBoolean(false)

    override fun buildAdLoaderByFlow(act: Activity, adConfig: AdConfig): AdLoader {
        return AdLoaderGdtByFlow(WeakReference(act), adConfig)
    }

    override fun init(context: Context, appId: String, bundle: Bundle?) {
        if (abIsInit.get()) return
        GlobalSetting.setEnableCollectAppInstallStatus(true)
        GDTAdSdk.initWithoutStart(context, appId)
        GDTAdSdk.start(this)
        GlobalSetting.setChannel(1)
        GlobalSetting.setEnableMediationTool(true)
        // The flag is set once start has been requested, not when it succeeds, so later init calls
        // do not retry a failed start. The bundle argument is not used.
        abIsInit.set(true)
    }

    override fun onStartFailed(e: Exception?) {
        AdLogUtils.e(TAG, "onFail(),SDK启动失败,errMsg=${e}")
    }

    override fun onStartSuccess() {
        AdLogUtils.i(TAG, "onSuccess(),SDK启动成功")
    }
}
