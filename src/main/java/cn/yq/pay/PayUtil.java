package cn.yq.pay;

import android.app.Activity;

import cn.yq.alipay.PayImplByZFB;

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
}
