/*
 * Holds the app id, slot id and type of a closed ad; toStr prints those three and leaves out from.
 */
package cn.elnelix.ad.model

/**
 * 广告关闭模型
 */
data class OnDismissModel(
        var appId: String,
        var adId: String,
        var adType: AdType,
        private var from: Int = -1
) {

    fun toStr(): String {
        return "appId=$appId,adId=$adId,adType=${adType.name}"
    }

}
