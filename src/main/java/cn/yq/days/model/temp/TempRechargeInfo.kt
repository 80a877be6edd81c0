/*
 * Mutable holder for a user ID, a Long time, two order IDs and text.
 */
package cn.yq.days.model.temp

data class TempRechargeInfo(
    var usrId: String,
    var rechargeTime: Long,
    var sxOrderId: String,
    var wxOrderId: String,
    var info: String
)
