package cn.yq.days.ad

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import cn.elnelix.ad.ADCallbackBase
import cn.elnelix.ad.AdLoader
import cn.elnelix.ad.model.AdConfig
import cn.elnelix.ad.model.OnFailModel
import cn.elnelix.ad.model.OnPresentModel
import cn.elnelix.ad.proxy.AdLoaderProxyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The flow-ad proxy asks every configured network; when none has an ad it reports one failure and shows nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdLoaderFallbackTest {

    @Test
    fun noAdFromAnyNetworkEndsInOneFailure() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failures = mutableListOf<OnFailModel>()
        var presented = 0
        val proxy = AdLoaderProxyFlow(AdConfig.defaultLst(), object : ADCallbackBase() {
            override fun onAdFailed(result: OnFailModel, adLoader: AdLoader) {
                failures += result
            }

            override fun onAdPresent(result: OnPresentModel, adLoader: AdLoader) {
                presented++
            }
        })

        proxy.proxyLoad(act)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, failures.size)
        assertEquals(0, presented)
        val container = FrameLayout(act)
        proxy.proxyShowAd(container)
        assertEquals(0, container.childCount)
    }
}
