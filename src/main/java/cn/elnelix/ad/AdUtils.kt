/*
 * Global entry point that holds one lazily created factory per supported network, starts them from
 * a list of configs and records whether any of them was initialised.
 */
package cn.elnelix.ad

import android.content.Context
import android.content.res.Resources

import cn.elnelix.ad.gdt.AdFactoryImplByGDT
import cn.elnelix.ad.ks.AdFactoryImplByKS
import cn.elnelix.ad.model.AdConfig
import cn.elnelix.ad.model.AdType

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object AdUtils {

    fun checkAdIsInit() = abAdIsInit.get()

    val adFactoryByKS: AdFactory by lazy {
        AdFactoryImplByKS()
    }

    val adFactoryByGDT: AdFactory by lazy {
        AdFactoryImplByGDT()
    }

    private val abAdIsInit = AtomicBoolean(false)

    /**
     * Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28px.
     */
    fun dp2px(dp: Float): Int =
        (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()


    fun init(ctx: Context,adItemLst: MutableList<AdConfig>) {
        val initCount = AtomicInteger(0)
        adItemLst.forEach {
            when (it.adType) {
                AdType.GDT -> {
                    initCount.incrementAndGet()
                    adFactoryByGDT.init(ctx, it.appId)
                }
                AdType.KS -> {
                    initCount.incrementAndGet()
                    adFactoryByKS.init(ctx, it.appId)
                }
                else -> {
                }
            }
        }
        // The flag only moves from false to true. A list with at least one GDT or KS entry sets
        // it, while an empty list or one with only other types leaves an earlier true in place.
        // Repeated entries all reach the factories, and the GDT factory skips every init after its
        // first.
        if (!abAdIsInit.get()) {
            abAdIsInit.set(initCount.get() >= 1)
        }
    }



    fun px2dp(px: Float): Int =
        (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
