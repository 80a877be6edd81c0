/*
 * Gives ADCallback empty implementations, so a listener can extend this open class and override
 * only the events it cares about, such as a click or a failure, leaving the rest as no-ops.
 */
package cn.elnelix.ad

import cn.elnelix.ad.model.OnClickModel
import cn.elnelix.ad.model.OnDismissModel
import cn.elnelix.ad.model.OnFailModel
import cn.elnelix.ad.model.OnPresentModel

open class ADCallbackBase : ADCallback {
    override fun onADExposed(pm: OnPresentModel) {

    }

    override fun onAdDismissed(dm: OnDismissModel) {
    }


    override fun onAdClick(result: OnClickModel) {

    }

    override fun onAdFailed(result: OnFailModel, adLoader: AdLoader) {

    }

    override fun onAdPresent(result: OnPresentModel, adLoader: AdLoader) {

    }

    override fun onAdSkip(pm: OnPresentModel) {

    }

    override fun onDisLike(pm: OnPresentModel) {

    }
}
