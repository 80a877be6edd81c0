/*
 * Carries one finished order; the final field is set once in the constructor.
 */
package cn.yq.pay;

import cn.yq.pay.order.OrderInfo;

/**
 * 支付结束的事件(EventBus), orderInfo.isStatus() 表示是否支付成功
 */
public class OnPaySucEvent {

    public final OrderInfo orderInfo;

    public OnPaySucEvent(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
