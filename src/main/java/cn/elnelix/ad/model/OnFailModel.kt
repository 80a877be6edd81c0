/*
 * Carries a failed ad load's ids, type, error code and message, and can be built from an AdConfig
 * via create.
 */
package cn.elnelix.ad.model

/**
 * 广告加载失败的模型
 */
data class OnFailModel(
        /** 应用 id */
        var appId: String,
        /** 广告位 id */
        var adId: String,
        /** 广告类型 */
        var adType: AdType,
        /** 错误码 */
        var errCode: Int = 0,
        /** 错误信息 */
        var errMsg: String? = ""
) {

    /**
     * errCode and errMsg are left out, so two failures with different errors print the same text.
     */
    fun toStr(): String {
        return "appId=$appId,adId=$adId,adType=${adType.name}"
    }

    companion object {
        /**
         * errMsg defaults to null here, not to the constructor's empty string.
         */
        fun create(cfg: AdConfig, errCode: Int, errMsg: String? = null): OnFailModel {
            return OnFailModel(appId = cfg.appId, adId = cfg.adId, adType = cfg.adType, errCode = errCode, errMsg = errMsg)
        }
    }

}
