/*
 * Subclass that fixes the strategy to OrderByFirst and logs under its own tag. The base default is
 * also OrderByFirst, so only the log tag differs.
 */
package cn.elnelix.ad.proxy

import cn.elnelix.ad.ADCallback
import cn.elnelix.ad.model.AdConfig
import cn.elnelix.ad.picker.AdPickStrategy

/**
 * 广告Loader代理类
 */
class AdLoaderProxyFlow(
    adCfgLst: List<AdConfig>,
    adCallback: ADCallback
):AdLoaderProxy(adCfgLst,adCallback) {

    private val TAG="AdLoaderProxyFlow"

    override fun buildAdPickStrategy(): AdPickStrategy {
        return AdPickStrategy.OrderByFirst
    }

    override fun getTAG(): String {
        return TAG
    }
}
