/*
 * Base for payment providers: keeps the host Activity only through a weak reference, so
 * getActivity returns null once it is collected, and gives no-op or null defaults for the optional
 * SXPay calls.
 */
package cn.yq.pay;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class BasePay implements SXPay {

    public static final int WEIXIN = 1, ALIPAY = 0;

    private final WeakReference<Activity> wrAct;


    public BasePay(Activity pActivity) {
        wrAct = new WeakReference<>(pActivity);
    }

    public final Activity getActivity() {
        return wrAct.get();
    }

    @Override
    public void handPaypalService(boolean pAutoRenewal) {
    }

    @Override
    public Object payInterceptorWithUrl(Object... pArgs) {
        return null;
    }

    @Override
    public Object auth(Object... pParams) {
        return null;
    }
}
