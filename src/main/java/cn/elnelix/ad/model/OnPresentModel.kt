/*
 * Carries a loaded ad's ids, type and ad object; create copies the ids and type from an AdConfig.
 */
package cn.elnelix.ad.model

/**
 * 广告加载成功模型
 */
data class OnPresentModel(
        /** 广告对应的 appId */
        var appId: String,
        /** 广告位 id */
        var adId: String,
        /** 广告类型 */
        var adType: AdType,
        /** 广告对象 */
        var data: Any? = null
) {

    /**
     * data is left out, so the ad object never appears in this text.
     */
    fun toStr(): String {
        return "appId=$appId,adId=$adId,adType=${adType.name}"
    }

    companion object {
        fun create(cfg: AdConfig, data: Any? = null): OnPresentModel {
            return OnPresentModel(appId = cfg.appId, adId = cfg.adId, adType = cfg.adType, data = data)
        }
    }

}
