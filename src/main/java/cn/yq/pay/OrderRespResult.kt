/*
 * Holds the prepay receipt fields, and the Gson alternates also accept lower-case JSON keys. toMap
 * flattens the non-null fields into a string map by reflection.
 */
package cn.yq.pay

import com.google.gson.annotations.SerializedName

/**
 * 预支付回执
 */
data class OrderRespResult(
    /**
     * 订单id
     */
    var orderId: String? = null,
    /**
     * prepayid
     */
    var prepayId: String? = null,
    var appId: String? = null,
    @SerializedName(value = "nonceStr", alternate = ["noncestr"])
    var nonceStr: String? = null,
    var timestamp: String? = null,
    @SerializedName(value = "partnerId", alternate = ["partnerid"])
    var partnerId: String? = null,
    var sign: String? = null,
    @SerializedName(value = "packageValue", alternate = ["package"])
    var packageValue: String? = null,
    var body: String? = null,
    var html: String? = null
) {
    /**
     * 转成map
     */
    fun toMap():Map<String,String>{
        val datas= LinkedHashMap<String,String>()
        try {
            // Keys are the Kotlin field names, such as packageValue, not the JSON names.
            for (field in OrderRespResult::class.java.declaredFields){
                // Skips names that start with temp, and names equal to Companion or
                // serialVersionUID, ignoring case.
                if(field.name.startsWith("temp")||"Companion".equals(field.name,true)||"serialVersionUID".equals(field.name,true)){
                    continue
                }
                val fieldName = field.name
                val value=field.get(this)
                // Null fields are left out instead of being written as empty strings.
                if(value==null){
                    continue
                }
                datas[fieldName]=value.toString()
            }
        }catch (e:Exception){
            // On any exception, the entries gathered so far are still returned.
            e.printStackTrace()
        }
        return datas
    }
}
