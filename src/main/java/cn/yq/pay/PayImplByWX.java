/*
 * Starts a WeChat payment from a map of prepay fields. The constructor creates the IWXAPI and
 * registers the app id before any request can be sent. startPay copies the map's values into a
 * PayReq, falling back to the configured app id when "appId" is missing. It sends the request and
 * returns null, and the listener this class stores is not called anywhere in it.
 */
package cn.yq.pay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.yq.pay.order.WXOrderConstants;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信支付: startPay 收到预支付回执(OrderRespResult.toMap)后调起微信, 结果由 WXPayEntryActivity 接收
 */
public class PayImplByWX extends BasePay {
    private static final String TAG = "PayImplByWX";
    private final IWXAPI api;
    private PayListener listener;

    public PayImplByWX(Activity activity) {
        super(activity);
        api = WXAPIFactory.createWXAPI(activity, WXOrderConstants.APP_ID(activity));
        api.registerApp(WXOrderConstants.APP_ID(activity));
    }

    @Override
    public void setParams(Object... objects) {
    }

    @Override
    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    @Override
    public Object startPay(Object params) {
        Map<?, ?> map = (Map<?, ?>) params;
        PayReq req = new PayReq();
        Object appId = map.get("appId");
        req.appId = appId != null ? appId.toString() : WXOrderConstants.APP_ID(getActivity());
        // String.valueOf turns a missing key into the text "null" rather than a null field; params
        // is cast unchecked, so anything that is not a Map throws ClassCastException.
        req.partnerId = String.valueOf(map.get("partnerId"));
        req.prepayId = String.valueOf(map.get("prepayId"));
        req.packageValue = String.valueOf(map.get("packageValue"));
        req.nonceStr = String.valueOf(map.get("nonceStr"));
        req.timeStamp = String.valueOf(map.get("timestamp"));
        req.sign = String.valueOf(map.get("sign"));
        boolean sent = api.sendReq(req);
        Log.e(TAG, "startPay(),prepayId=" + req.prepayId + ",sent=" + sent);
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
