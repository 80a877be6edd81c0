/*
 * Drives a QQ Wallet payment through the Tencent open pay SDK. setParams must run first: it reads
 * the merchant settings from a Bundle, checks them and creates the SDK handle through init.
 * startPay then takes a Bundle holding a tokenId, builds and signs a PayApi request and hands it
 * to QQ. The result comes back as an Intent that the host passes to onNewIntent; the SDK then
 * calls onOpenResponse, which turns the response into a string map for the PayListener. tokenId is
 * the state shared between starting a payment and reporting its result.
 */
package cn.yq.qqpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import cn.yq.pay.BasePay;
import cn.yq.pay.PayListener;

import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PayImplByQQWallet extends BasePay implements IOpenApiListener {

    private static final String TAG = PayImplByQQWallet.class.getSimpleName();
    /**
     * Written by startPay and read by onOpenResponse; holds the token of the latest payment, or
     * null before any.
     */
    private final AtomicReference<String> tokenId = new AtomicReference<>(null);
    String APP_ID;
    String APP_KEY;
    String BARGAINOR_ID;
    String callbackScheme;
    PayListener mListener;
    IOpenApi mOpenApi;
    String serialNumber;


    public PayImplByQQWallet(Activity pActivity) {
        super(pActivity);
    }

    /**
     * Fills a PayApi from the configured fields and the given token, with a fresh nonce and a
     * timestamp in whole seconds, then signs it; a signing failure is rethrown unchecked.
     */
    private PayApi buildPayApi(String pTokenId) {
        PayApi api = new PayApi();
        api.appId = APP_ID;
        api.serialNumber = serialNumber;
        api.callbackScheme = callbackScheme;
        api.tokenId = pTokenId;
        api.pubAcc = "";
        api.pubAccHint = "";
        api.nonce = getOutTradeNo();
        api.timeStamp = System.currentTimeMillis() / 1000;
        api.bargainorId = BARGAINOR_ID;
        try {
            signApi(api);
        } catch (Exception e) {
            throw new RuntimeException("签名失败", e);
        }
        return api;
    }

    private void checkConfigParams() {
        // Every config field must be non-empty; checked in setParams and again before each
        // payment.
        if (TextUtils.isEmpty(APP_ID) || TextUtils.isEmpty(APP_KEY)
                || TextUtils.isEmpty(BARGAINOR_ID) || TextUtils.isEmpty(callbackScheme)
                || TextUtils.isEmpty(serialNumber)) {
            throw new IllegalArgumentException("QQ Wallet pay config params not correct.");
        }
    }

    /**
     * Pads the current time in milliseconds with random digits to 20 characters, so a 13-digit
     * timestamp gets 7 random digits; a timestamp of 20 digits or more makes remain zero or
     * negative and nothing is appended.
     */
    private static String getOutTradeNo() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(System.currentTimeMillis());
        int remain = 20 - stringBuffer.length();
        Random r = new Random();
        for (int i = 0; i < remain; i++) {
            int n = r.nextInt(10);
            stringBuffer.append(n);
        }
        return stringBuffer.toString();
    }

    /**
     * Creates the SDK handle once and, if QQ is installed and supports "pay", has the SDK process
     * the Intent that started the Activity, routing any response to onOpenResponse. When a check
     * fails a toast is shown but mOpenApi stays assigned, so a later call does nothing.
     */
    private void init() {
        if (mOpenApi == null) {
            mOpenApi = OpenApiFactory.getInstance(getActivity(), APP_ID);
            if (mOpenApi == null) {
                return;
            }
            if (!mOpenApi.isMobileQQInstalled()) { // 检测手机QQ是否安装
                Toast.makeText(getActivity(), "手机QQ未安装", Toast.LENGTH_SHORT).show();
                return;
            }
            // 检测手机QQ是否支持支付功能
            if (!mOpenApi.isMobileQQSupportApi("pay")) {
                Toast.makeText(getActivity(), "不支持QQ钱包", Toast.LENGTH_SHORT).show();
                return;
            }
            mOpenApi.handleIntent(getActivity().getIntent(), this);
        }
    }

    /**
     * The source string joins appId, bargainorId, nonce, pubAcc and tokenId as key=value pairs in
     * this fixed order, the HMAC-SHA1 key is APP_KEY followed by '&', and the digest is stored as
     * Base64 without line breaks. For example appId=a, bargainorId=b, nonce=n, empty pubAcc and
     * tokenId=t give "appId=a&bargainorId=b&nonce=n&pubAcc=&tokenId=t".
     */
    private void signApi(PayApi api) throws Exception {

        String appId = api.appId;
        String bargainorId = api.bargainorId;
        String nonce = api.nonce;
        String pubAcc = api.pubAcc;
        String tokenId = api.tokenId;

        StringBuilder sbSource = new StringBuilder();
        sbSource.append("appId=");
        sbSource.append(appId);
        sbSource.append("&");
        sbSource.append("bargainorId=");
        sbSource.append(bargainorId);
        sbSource.append("&");
        sbSource.append("nonce=");
        sbSource.append(nonce);
        sbSource.append("&");
        sbSource.append("pubAcc=");
        sbSource.append(pubAcc);
        sbSource.append("&");
        sbSource.append("tokenId=");
        sbSource.append(tokenId);

        String signKey = APP_KEY + "&";
        byte[] keyBytes = signKey.getBytes("UTF-8");

        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] source = sbSource.toString().getBytes("UTF-8");
        byte[] sigBytes = mac.doFinal(source);
        api.sig = Base64.encodeToString(sigBytes, Base64.NO_WRAP);
        api.sigType = "HMAC-SHA1";
    }


    @Override
    public void onActivityResult(int pRequestCode, int i1, Intent pIntent) {
        Log.i(TAG, "onActivityResult(),requestCode=" + pRequestCode + ",resultCode=" + i1);
    }


    @Override
    public void onNewIntent(Intent pIntent) {
        if (mOpenApi != null) {
            mOpenApi.handleIntent(pIntent, this);
        }
    }


    @Override
    public void onOpenResponse(BaseResponse pBaseResponse) {
        String note;
        boolean isSucc = false;
        HashMap<String, String> resultMap = new HashMap<>();
        if (pBaseResponse instanceof PayResponse) {
            PayResponse payResponse = (PayResponse) pBaseResponse;
            note = " apiName:" + payResponse.apiName + "\n serialnumber:" + payResponse.serialNumber + "\n isSucess:" + payResponse.isSuccess()
                    + "\n retCode:" + payResponse.retCode + "\n retMsg:" + payResponse.retMsg + "\n";
            if (payResponse.isSuccess()) {
                isSucc = true;
                if (!payResponse.isPayByWeChat()) {
                    note += " transactionId:" + payResponse.transactionId + "\n payTime:" + payResponse.payTime + "\n callbackUrl:"
                            + payResponse.callbackUrl + "\n totalFee:" + payResponse.totalFee + "\n spData:" + payResponse.spData;
                }
            }
            resultMap.put("retCode", "" + pBaseResponse.retCode);
        } else {
            resultMap.put("retCode", "-1000");
            note = "response is not PayResponse.";
        }
        resultMap.put("message", note);
        String tkn = tokenId.get();
        resultMap.put("token_id", tkn);
        Log.i(TAG, "onOpenResponse(),tkn=" + tkn + ",msg=" + note);

        if (mListener != null) {
            if (!isSucc) {
                mListener.onPayFail(resultMap);
            } else {
                mListener.onPaySuc(resultMap);
            }
        }
    }


    @Override
    public void setListener(PayListener pListener) {
        mListener = pListener;
    }


    @Override
    public void setParams(Object... pArgs) {
        // Only the first argument is read; if it is not a Bundle the fields keep earlier values,
        // and checkConfigParams throws unless a previous call set them.
        if (pArgs.length < 1) {
            throw new IllegalArgumentException("Params length is 0.");
        }
        Object params0 = pArgs[0];
        if (params0 instanceof Bundle) {
            Bundle bundle = (Bundle) params0;
            APP_ID = bundle.getString("APP_ID");
            APP_KEY = bundle.getString("APP_EKY");
            BARGAINOR_ID = bundle.getString("BARGAINOR_ID");
            callbackScheme = bundle.getString("callbackScheme");
            serialNumber = bundle.getString("serialNumber");

        }
        checkConfigParams();
        init();
    }


    @Override
    public Object startPay(Object pParams) {
        if (pParams == null) {
            throw new IllegalArgumentException("QQ pay startPay method param must not null.");
        }
        if (!(pParams instanceof Bundle)) {
            throw new IllegalArgumentException("QQ pay startPay method param must be Bundle");
        }
        Bundle bundle = (Bundle) pParams;
        String id = bundle.getString("tokenId");
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("QQ pay startPay tokenId int Bundle is empty.");
        }
        checkConfigParams();
        PayApi payApi = buildPayApi(id);
        // Set only after signing succeeds, so a failed build leaves the previous token in place.
        tokenId.set(id);
        if (payApi.checkParams()) {
            if (mOpenApi != null) {
                mOpenApi.execApi(payApi);
            }
        }
        return null;
    }
}
