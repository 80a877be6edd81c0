/*
 * Creates a payment object for Alipay, WeChat or QQ Wallet, returning null when no Activity is
 * given. Only the QQ Wallet one is set up here: its merchant settings go in a Bundle through
 * setParams, and a listener routes both outcomes to onQQPayResult. That method reads the result as
 * a map, finds the order by "token_id", records the paid flag and "retCode" and passes the order
 * to OnPaySuccessCallback. A result whose token_id matches no order is dropped.
 */
package cn.yq.pay;

import android.app.Activity;
import android.os.Bundle;

import cn.yq.alipay.PayImplByZFB;
import cn.yq.days.share.QQConstants;
import cn.yq.pay.order.OrderInfo;
import cn.yq.qqpay.PayImplByQQWallet;

import java.util.Map;

/**
 * 按支付方式创建 SXPay, 没有 Activity 时返回 null
 */
public class PayUtil {

    public static SXPay getSXPayByZFB(Activity activity) {
        return activity == null ? null : new PayImplByZFB(activity);
    }

    public static SXPay getSXPayByWx(Activity activity) {
        return activity == null ? null : new PayImplByWX(activity);
    }

    /**
     * QQ钱包: 配置好商户参数, 支付结果按 token_id 找回订单后以 OnPaySucEvent 通知
     */
    public static SXPay getSXPayByQQ(Activity activity) {
        if (activity == null) {
            return null;
        }
        SXPay pay = new PayImplByQQWallet(activity);
        Bundle bundle = new Bundle();
        bundle.putString("APP_ID", QQConstants.APP_ID);
        bundle.putString("APP_EKY", QQConstants.APP_Key);
        bundle.putString("BARGAINOR_ID", QQConstants.BARGAINOR_ID);
        bundle.putString("callbackScheme", "qwallet" + QQConstants.APP_ID);
        // The serial number is the current time in milliseconds, so each QQ Wallet object made by
        // this factory gets its own.
        bundle.putString("serialNumber", String.valueOf(System.currentTimeMillis()));
        pay.setParams(bundle);
        pay.setListener(new PayListener() {
            @Override
            public void onPaySuc(Object result) {
                onQQPayResult(result, true);
            }

            @Override
            public void onPayFail(Object result) {
                onQQPayResult(result, false);
            }
        });
        return pay;
    }

    private static void onQQPayResult(Object result, boolean paid) {
        Map<?, ?> map = (Map<?, ?>) result;
        OrderInfo orderInfo = OrderInfo.getWxOrderInfoByWxOrderId((String) map.get("token_id"));
        if (orderInfo != null) {
            orderInfo.setStatus(paid);
            orderInfo.setResultMsg(String.valueOf(map.get("retCode")));
            OnPaySuccessCallback.onPaySuccess(orderInfo);
        }
    }
}
