package cn.yq.days.event

import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Pay_Method

/**
 * V2支付成功
 * @param tabPos 本次需要打开几号tab
 */
data class VipV2PaySucEvent(
    var tabPos: Int = 0,
    var orderInfo: OrderInfo,
    var payMethod: Pay_Method
)
