/*
 * Bundles a payment's request parameters, extra stored values and order type; the default maps
 * keep insertion order.
 */
package cn.yq.days.model

import cn.yq.pay.order.Order_Type

import java.util.LinkedHashMap

data class PayExtParam(
    /**请求参数*/
    var requestMap:Map<String,Any> = LinkedHashMap(),
    /**扩展存储的内容*/
    var extMap:Map<String,Any> = LinkedHashMap(),
    /**订单支付类型*/
    var orderType: Order_Type
)
