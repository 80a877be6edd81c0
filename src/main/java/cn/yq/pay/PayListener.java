/*
 * Two callbacks for a payment's outcome, each given a method-specific result.
 */
package cn.yq.pay;

/**
 * 支付结果监听
 */
public interface PayListener {

    void onPaySuc(Object result);

    void onPayFail(Object result);
}
