package com.umeng.analytics.util.p1

import cn.yq.days.http.HttpService
import cn.yq.days.util.MyGsonUtil
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method

/** The about page's order-API probe: creates an order with the given pay method and returns the answer as JSON. */
object OrderApiProbe {
    @JvmStatic
    fun createOrder(type: Int): String {
        val result = HttpService.createOrder2(Pay_Method.intValueOf(type), Order_Type.BUY, 0f)
        return MyGsonUtil.getGson().toJson(result)
    }
}
