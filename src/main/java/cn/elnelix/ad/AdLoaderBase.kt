/*
 * Shared base for ad loaders that keeps the config, a per-instance id and a list of ADCallback
 * listeners. Subclasses load and show the ad, then call the proxy methods from their SDK callbacks
 * to send each event to every registered listener. removeAllCallback stops all further delivery.
 */
package cn.elnelix.ad

import android.os.Bundle

import cn.elnelix.ad.model.AdConfig
import cn.elnelix.ad.model.OnClickModel
import cn.elnelix.ad.model.OnDismissModel
import cn.elnelix.ad.model.OnFailModel
import cn.elnelix.ad.model.OnPresentModel

import java.util.UUID

abstract class AdLoaderBase(val adConfig: AdConfig) : AdLoader {

    /**
     * addCallback keeps registration order and skips duplicates by equals, so each listener is
     * called once per event.
     */
    private val cbLst = mutableListOf<ADCallback>()

    /**
     * Created on first access and then fixed for the loader's lifetime, so every uuid() call
     * returns the same value.
     */
    val uuid: String by lazy {
        UUID.randomUUID().toString()
    }

    final override fun adType() = adConfig.adType

    final override fun addCallback(cb: ADCallback) {
        if (cbLst.contains(cb)) return
        cbLst.add(cb)
    }

    final override fun getCfg(): AdConfig = adConfig



    override fun onPause() {
    }

    override fun onResume() {
    }

    fun proxyOnADExposed(pm: OnPresentModel) {
        // Iterates over a copy, so a listener may add or remove callbacks while it is being
        // notified without a ConcurrentModificationException.
        cbLst.toList().forEach {
            it.onADExposed(pm)
        }
    }

    fun proxyOnAdClick(result: OnClickModel) {
        cbLst.toList().forEach {
            it.onAdClick(result)
        }
    }

    fun proxyOnAdDismissed(dm: OnDismissModel) {
        cbLst.toList().forEach {
            it.onAdDismissed(dm)
        }
    }

    fun proxyOnAdFailed(result: OnFailModel, adLoader: AdLoader) {
        cbLst.toList().forEach {
            it.onAdFailed(result, adLoader)
        }
    }

    fun proxyOnAdPresent(result: OnPresentModel, adLoader: AdLoader) {
        cbLst.toList().forEach {
            it.onAdPresent(result, adLoader)
        }
    }

    fun proxyOnAdSkip(pm: OnPresentModel) {
        cbLst.toList().forEach {
            it.onAdSkip(pm)
        }
    }

    fun proxyOnDisLike(pm: OnPresentModel) {
        cbLst.toList().forEach {
            it.onDisLike(pm)
        }
    }

    final override fun removeAllCallback() {
        cbLst.clear()
    }

    final override fun removeCallBack(cb: ADCallback) {
        cbLst.remove(cb)
    }

    override fun uuid() = uuid

    /**
     * Returns a new empty Bundle on each call unless a subclass overrides it.
     */
    override fun extraInfo() = Bundle()

}
