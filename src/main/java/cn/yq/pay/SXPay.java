/*
 * Methods a payment implementation provides: set parameters and a listener, start the payment, and
 * receive the host activity's results and new intents.
 */
package cn.yq.pay;

import android.content.Intent;

/**
 * 支付接口: 微信、支付宝、QQ钱包各有一个实现(见 BasePay)
 */
public interface SXPay {

    void setParams(Object... objects);

    void setListener(PayListener listener);

    /**
     * 发起支付; 支付宝返回 resultStatus, 其余返回 null
     */
    Object startPay(Object params);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void handPaypalService(boolean autoRenewal);

    Object payInterceptorWithUrl(Object... urls);

    Object auth(Object... params);
}
