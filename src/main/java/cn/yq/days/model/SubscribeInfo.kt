/*
 * Serializable subscription record; payText turns the integer payMethod into a payment label.
 */
package cn.yq.days.model

import java.io.Serializable

/**
 * 订阅
 * */
data class SubscribeInfo(var nextDeductionTime:String, var money:Float, var payMethod:Int, var name:String)
    : Serializable {
    companion object{
        private const val serialVersionUID = 1L
    }

    /**
     * Only 0 gives the first label; every other value, negatives included, gives the second.
     */
    fun payText():String{
        return if (payMethod == 0){
            "支付宝"
        }else{
            "微信"
        }
    }
}
