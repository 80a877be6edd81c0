/*
 * Generic response wrapper whose msg is read from either msg or message.
 */
package cn.yq.days.model

import com.google.gson.annotations.SerializedName

data class RespResult<T>(val data:T?,val status:Int = 0,
    @SerializedName(value = "msg",alternate = ["message"])
    val msg:String?, val time:String?,
    val code: Int = 0){
    /**
     * True if status or code is 200.
     */
    val isSuccess:Boolean get() {
        return status == 200 || code == 200
    }

    fun errCode(): Int {
        return code
    }
}
