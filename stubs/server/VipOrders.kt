// Stands in for the app backend's VIP page and orders: the VIP price configs and the flip offer (from seed.json's
// "tools"), and the orders the VIP page and the tip page create. Each order is stored and stays unpaid: no payment
// service is reached, the answer carries what each pay method's step takes (a WeChat prepay id, an Alipay order
// string, a QQ wallet token, a WAP page of this server that says it is unpaid) and the SDKs' stand-ins answer unpaid.
// Nothing here makes a user VIP: addVip is refused, unsubscribe only stops the user's subscription orders.
package server

import cn.yq.days.model.TempHttpRespResult
import cn.yq.days.model.VipItemByRecharge
import cn.yq.pay.OrderRespResult
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method

class VipOrders : Part {
    class Order(val id: String, val userId: String, val method: Pay_Method, val type: Order_Type, val money: Float,
                val fields: Map<String, String>) {
        var state = "unpaid" // never "paid": no payment is made here
    }

    val orders = ArrayList<Order>()
    private var nextId = 1

    private fun offers() = Server.seed<List<VipItemByRecharge>>("tools", "vipConfigs") +
        Server.seed<VipItemByRecharge>("tools", "flipOffer")

    override fun register(r: Routes) {
        r.on("B", "loadVipConfigs") { TempHttpRespResult().apply { configs = Server.seed("tools", "vipConfigs") } }
        r.on("y", "getFlipDialog2") {
            if (Server.user().isVip()) null else Server.seed<VipItemByRecharge>("tools", "flipOffer")
        }
        r.on("v", "createOrder2") { req ->
            val method = Pay_Method.intValueOf(req.int("AppOrderPayMethod") ?: -1)
            if (method !in listOf(Pay_Method.ZFB, Pay_Method.WX, Pay_Method.WAP, Pay_Method.QQ)) throw Refusal("暂不支持该支付方式")
            val type = Order_Type.intValueOf(req.int("orderType") ?: -1)
            if (type == Order_Type.UNKNOWN) throw Refusal("订单类型有误")
            val money = req.str("PayMoney")?.toFloatOrNull()?.takeIf { it > 0 } ?: throw Refusal("订单金额有误")
            if (type == Order_Type.REWARD) req.need("TipPrize")
            else if (offers().none { it.id.toString() == req.str("Id") }) throw Refusal("该会员套餐不存在")
            val order = Order("SX%08d".format(nextId++), Server.user().userId!!, method, type, money, req.form)
            orders.add(order)
            val id = order.id
            when (method) {
                Pay_Method.WX -> OrderRespResult(orderId = id, prepayId = "wx$id", nonceStr = id.lowercase(),
                    timestamp = (System.currentTimeMillis() / 1000).toString(), partnerId = "days", sign = id,
                    packageValue = "Sign=WXPay")
                Pay_Method.ZFB -> OrderRespResult(orderId = id,
                    body = "out_trade_no=$id&total_amount=$money&subject=${req.str("TipPrize") ?: id}&sign=$id")
                Pay_Method.QQ -> OrderRespResult(orderId = id, prepayId = "qq$id")
                else -> OrderRespResult(orderId = id, html = Server.keepFile("pay-$id.html",
                    "<html><body><p>订单 $id（￥$money）未支付：这里不提供网页支付。</p></body></html>".toByteArray()))
            }
        }
        r.on("H1", "unsubscribe") {
            orders.filter { it.userId == Server.user().userId && it.type == Order_Type.SUBSCRIBE }.forEach { it.state = "unsubscribed" }
            null
        }
        r.on("I1", "addVip") { throw Refusal("开通会员请在会员页购买") }
    }
}
