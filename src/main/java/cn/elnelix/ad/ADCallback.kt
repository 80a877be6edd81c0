/*
 * Listener for ad lifecycle events: exposure, presentation, click, skip, dislike, dismissal and
 * failure, with the AdLoader involved passed alongside presentation and failure.
 */
package cn.elnelix.ad

import cn.elnelix.ad.model.OnClickModel
import cn.elnelix.ad.model.OnDismissModel
import cn.elnelix.ad.model.OnFailModel
import cn.elnelix.ad.model.OnPresentModel

/**
 * 广告事件回调
 */
interface ADCallback {
    fun onADExposed(pm: OnPresentModel)

    fun onAdDismissed(dm: OnDismissModel)

    fun onAdClick(result: OnClickModel)

    fun onAdFailed(result: OnFailModel, adLoader: AdLoader)

    fun onAdPresent(result: OnPresentModel, adLoader: AdLoader)

    fun onAdSkip(pm: OnPresentModel)

    fun onDisLike(pm: OnPresentModel)
}
