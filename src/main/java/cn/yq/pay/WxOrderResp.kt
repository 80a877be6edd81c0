/*
 * Gson model of a pay order response. The JSON key package maps to packageValue because package is
 * a Kotlin keyword.
 */
package cn.yq.pay

import com.google.gson.annotations.SerializedName

data class WxOrderResp(
    val appid: String,
    val noncestr: String,
    @SerializedName("package")
    val packageValue: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Long
)
