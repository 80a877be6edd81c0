/*
 * Receives the WeChat SDK's callbacks and turns a pay response into an order result. onCreate
 * builds an IWXAPI for the configured app id and passes it the launching intent. onNewIntent
 * passes each later intent to that same api, so onCreate must run first. For a pay response,
 * onResp finds the order by its prepay id, marks it paid only when errCode is ERR_OK, keeps the
 * code as text in the result message and hands the order to OnPaySuccessCallback. Every response
 * then closes the activity.
 */
package cn.yq.days.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.yq.pay.OnPaySuccessCallback;
import cn.yq.pay.order.OrderInfo;
import cn.yq.pay.order.WXOrderConstants;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页: 按 prepayId 找回订单, 以 OnPaySucEvent 通知支付页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXOrderConstants.APP_ID(this));
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest intent instead of the one that started the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp(),type=" + resp.getType() + ",errCode=" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            OrderInfo orderInfo = OrderInfo.getWxOrderInfoByWxOrderId(((PayResp) resp).prepayId);
            if (orderInfo != null) {
                orderInfo.setStatus(resp.errCode == BaseResp.ErrCode.ERR_OK);
                orderInfo.setResultMsg(String.valueOf(resp.errCode));
                OnPaySuccessCallback.onPaySuccess(orderInfo);
            }
        }
        finish();
    }
}
