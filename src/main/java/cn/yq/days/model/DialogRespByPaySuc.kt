/*
 * Holds a dialog's display fields with defaults and copies them into a GlobalDialogResp.
 */
package cn.yq.days.model

data class DialogRespByPaySuc(
        var id: String ?= null,
        var toastType:Int = 1,
        var title: String?=null,
        var contentImgUrl: String ?= null,
        var btnImageUrl: String ?= null,
        var expireTime: Long=0L,

        var configId: Int= -1,
        var money: Float= 0.0f,
        var configText: String ?= null
){
    /**
     * Passes all nine properties by name, so each reaches the GlobalDialogResp parameter of the
     * same name.
     */
    fun toGlobalDialogResp():GlobalDialogResp{
        return GlobalDialogResp(
                id=id, toastType = toastType, title = title, contentImgUrl = contentImgUrl,
                btnImageUrl = btnImageUrl, expireTime = expireTime, configId = configId,
                money = money, configText = configText
        )
    }
}
