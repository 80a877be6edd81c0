/*
 * Holds a pop-up ad shown after a payment fails, and copies each of its fields by name into the
 * general dialog model.
 */
package cn.yq.days.model

/**
 * 支付失败时的弹窗广告
 */
data class DialogRespByPayFail(
    var id: String? = null,
    var toastType: Int = 1,
    var title: String? = null,
    var contentImgUrl: String? = null,
    var btnImageUrl: String? = null,
    var expireTime: Long = 0,
    var configId: Int = -1,
    var money: Float = 0f,
    var configText: String? = null
) {
    /**
     * Named arguments keep this mapping correct whatever order GlobalDialogResp declares its
     * parameters in, and each call builds a new object.
     */
    fun toGlobalDialogResp(): GlobalDialogResp {
        // The second and seventh constructor parameters keep their defaults
        return GlobalDialogResp(
            id = id,
            toastType = toastType,
            title = title,
            contentImgUrl = contentImgUrl,
            btnImageUrl = btnImageUrl,
            expireTime = expireTime,
            configId = configId,
            money = money,
            configText = configText
        )
    }
}
