package cn.yq.days.event

import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Pay_Method

/**
 * V2支付失败
 */
data class VipV2PayFailEvent(
    //本次需要打开几号tab
    var tabPos: Int = 0,
    var orderInfo: OrderInfo,
    var payMethod: Pay_Method
)
