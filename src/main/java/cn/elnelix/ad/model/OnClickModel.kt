/*
 * Describes one ad click with its identifiers, source and content type. create copies appId, adId
 * and adType out of an AdConfig, so later reassignments on that config do not alter the model.
 */
package cn.elnelix.ad.model

/**
 * 用户点击事件通知
 * @param contentType 内容类型（-1未定义 1下载 2H5）
 * @param from 点击来源
 */
data class OnClickModel(var appId: String, var adId: String, var adType: AdType,var from:Int=0,var contentType:Int=-1)
{

    /**
     * 详细打印
     */
    fun toStr(): String {
        return "appId=${appId},adId=${adId},adType=${adType.name},from=${from},contentType=${contentType}"
    }

    companion object{
        fun create(cfg:AdConfig,from:Int,contentType:Int):OnClickModel{
            return OnClickModel(
                cfg.appId,
                cfg.adId,
                cfg.adType,
                from,
                contentType
            )
        }
    }
}
