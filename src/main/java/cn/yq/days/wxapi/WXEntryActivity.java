/*
 * Receives WeChat SDK callbacks through the SDK api's handleIntent. A successful login gives a
 * code that is exchanged for a token in a background request; the token handler, running on the
 * main looper, stores the openid statically and passes the token result on. A successful share
 * posts the share result, every response then closes the activity, and a request closes it at
 * once.
 */
package cn.yq.days.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.yq.days.fragment.ShareFragment;
import cn.yq.days.share.ResultForGetToken;
import cn.yq.days.share.ShareImplByWX;
import cn.yq.days.share.SharePlatform;
import cn.yq.days.share.ShareUtil;
import cn.yq.pay.order.WXOrderConstants;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

/**
 * 微信回调页: 登录授权(SendAuth)与分享结果
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * volatile so that a read on any thread sees the latest value written on the main looper; it
     * stays null until a token exchange returns an openid.
     */
    private static volatile String openID;

    /**
     * 最近一次微信授权得到的 openId
     */
    public static String getOpenID() {
        return openID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent the SDK does not handle ends the activity at once, since no callback will come
        // to finish it.
        if (!ShareImplByWX.getInstance().getApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ShareImplByWX.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp(),type=" + resp.getType() + ",errCode=" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 用授权码换取 access_token
                String code = ((SendAuth.Resp) resp).code;
                String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                        WXOrderConstants.APP_ID(this), APP_SECRET, code);
                // TokenHandler is static and holds no activity, so it still runs after the finish
                // below.
                NetworkUtil.sendWxAPI(new TokenHandler(), url, 1);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ShareFragment.Companion.postShareResult();
            }
        }
        // Finishes for every response, failed and cancelled ones included; the token request
        // carries on without the activity.
        finish();
    }

    /**
     * 解析 access_token 接口的返回, 交给 ShareUtil 继续获取用户信息
     */
    private static class TokenHandler extends Handler {

        TokenHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                // A failed request leaves no result, so parsing throws and the catch only logs; a
                // response without openid fails the same way.
                JSONObject jo = new JSONObject(msg.getData().getString("result"));
                String openId = jo.getString("openid");
                // Stored before the token fields are read, so a response that has an openid but no
                // tokens still updates getOpenID.
                openID = openId;
                ResultForGetToken result = new ResultForGetToken(SharePlatform.WX.name(), openId,
                        jo.getString("access_token"), jo.getString("refresh_token"), true);
                result.setScope(jo.optString("scope"));
                ShareUtil.getInstance().onResultForGetToken(result);
            } catch (Exception e) {
                Log.e(TAG, "handleMessage(),errMsg=" + e.getMessage());
            }
        }
    }
}
