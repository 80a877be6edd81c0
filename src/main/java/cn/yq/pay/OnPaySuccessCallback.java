/*
 * Reports a finished payment by logging it and posting an OnPaySucEvent that wraps the order on
 * the shared event bus.
 */
package cn.yq.pay;

import android.util.Log;

import cn.yq.pay.order.OrderInfo;

import com.kj.core.base.BusUtil;

public class OnPaySuccessCallback {

    private static final String TAG = OnPaySuccessCallback.class.getSimpleName();

    public static void onPaySuccess(OrderInfo pInfo) {
        Log.d(TAG, "onPaySuccess()");
        BusUtil.Companion.get().postEvent(new OnPaySucEvent(pInfo));
    }
}
