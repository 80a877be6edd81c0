/*
 * Holds one VIP recharge option as read by Gson, where gearDesc also accepts the key dearDesc, and
 * derives payment and display decisions from its fields. The shown price depends on hasTicket,
 * which needs a positive ticketMoney and an expireTime at least one second ahead.
 * changeTicketStatus flips whether that ticket is applied.
 */
package cn.yq.days.model

import com.google.gson.annotations.SerializedName
import com.umeng.analytics.util.widget2.DecimalUtil

data class VipItemByRecharge (
    var originalMoney: Float = 0.0f,           //原价
    var presentMoney: Float = 0.0f,           //现价
    var count: Int = 0,                 //会员天数
    var configType: Int = 1,
    var vipType: Int = 1,
    var title: String = "",
    var id: Int = 0,
    var cornerMark: String? = null,    //角标描述
    var middleMoney: Float = 0.0f,            //中级展示金额
    var btnText: String? = "确定",  //展示文案
    var payMethod: Int = 1,         //1：普通WX支付；2：二维码wap支付
    var moneyOfDayDesc: String? = "",   //每日价格，用于展示价格相关描述文字
    @SerializedName(value = "gearDesc", alternate = ["dearDesc"]) var gearDesc: String? = "",            //档位说明文字介绍
    var signMoney: Float = 0.0f,            //签约原价
    var expireTime: Long = 0,           //倒计时结束时间
    var agreementStatus: Int = 0,       //协议状态；1：默认选中协议
    var signInfo: SubscribeInfo? = null,
    var ticketMoney:Int = 0,
    var ticketText:String? = "",
    var ticketIsChecked:Boolean = true,//用户是否主动选择使用用券
){
    companion object {
        /** 永久会员项（同 HttpService 的默认充值项） */
        fun createForeverItem(): VipItemByRecharge {
            // Positional arguments fill fields in declaration order. Count 36500 makes isLongVip
            // true, payMethod 0 selects neither payment mode, and the last argument is
            // moneyOfDayDesc.
            return VipItemByRecharge(298f, 298f, 36500, 1, 1, "永久", 2001, null, 0f, null, 0, "一次购买，永久享用")
        }
    }

    //是否需要自动协议选择
    fun needAutoChecked():Boolean {
        return agreementStatus == 1
    }

    fun useWapForWx():Boolean {
        return payMethod == 2
    }

    fun isSubscribe():Boolean{
        return configType == 2
    }

    fun isLongVip():Boolean {
        // Compares the day count with 1024, so 365 is not long and 36500 is.
        return count > 1024
    }

    //倒计时是否还剩至少一秒
    private fun hasDjs():Boolean {
        if (this.expireTime <= 0) {
            return false
        }
        // expireTime is treated as epoch milliseconds, so 1500 ms remaining returns true and 999
        // ms returns false.
        val remain = this.expireTime - System.currentTimeMillis()
        return remain >= 1000
    }

    fun hasTicket():Boolean {
        return this.ticketMoney>0
                && this.hasDjs()
    }

    fun buildPresentMoney():String {
        // Only long memberships use originalMoney and the ticket, while others show presentMoney
        // even when a ticket exists. For example, original 298 with a checked ticket of 30 shows
        // 268.
        if(isLongVip()) {
            return if(!this.hasTicket()) {
                DecimalUtil.formatFloat(this.originalMoney)
            }else{
                if(this.ticketIsChecked) {
                    val realCost = (this.originalMoney - this.ticketMoney)
                    DecimalUtil.formatFloat(realCost)
                }else{
                    DecimalUtil.formatFloat(this.originalMoney)
                }
            }
        }else{
            return DecimalUtil.formatFloat(this.presentMoney)
        }
    }

    fun changeTicketStatus(){
        // The toggle changes buildPresentMoney output only for long memberships while hasTicket
        // holds.
        this.ticketIsChecked = !this.ticketIsChecked
    }
}
