/*
 * Payment implementation of BasePay built on the Alipay SDK. startPay passes the order string to
 * PayTask.payV2 and returns only the resultStatus field parsed from the result map.
 * payInterceptorWithUrl hands a web URL to the SDK's interceptor, which later reports a non-blank
 * return URL to the listener through onPaySuc. auth runs AuthTask.authV2 on the first parameter.
 * The interceptor callback does nothing unless setListener was called by the time it fires.
 */
package cn.yq.alipay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.yq.pay.BasePay;
import cn.yq.pay.PayListener;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import java.util.Map;

public class PayImplByZFB extends BasePay {
    private static final String TAG = "PayImplByZFB";
    private final PayTask payTask;
    private PayListener listener;

    public PayImplByZFB(Activity activity) {
        super(activity);
        payTask = new PayTask(activity);
    }

    @Override
    public void setParams(Object... objects) {

    }

    @Override
    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    @Override
    public Object startPay(Object tradeNo) {
        Log.e(TAG, "startPay(),param=" + tradeNo);
        // A null tradeNo throws here; any other object is sent as its toString text, unchanged.
        String payParam = tradeNo.toString();
        Map<String, String> map = payTask.payV2(payParam, true);
        PayResult pr = new PayResult(map);
        Log.e(TAG, "startPay(),pr.result=" + PayResult.resultStatusOf(pr));
        // Returns null when the SDK map was null or had no resultStatus key, because PayResult
        // then leaves that field unset.
        return PayResult.resultStatusOf(pr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public Object payInterceptorWithUrl(Object... urls) {
        Log.e(TAG, "payInterceptorWithUrl()");
        boolean result = false;
        try {
            // An empty urls array throws inside the try, and the catch below swallows it, so the
            // method then returns false.
            result = payTask.payInterceptorWithUrl(urls[0].toString(), true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel returnValue) {
                    if (returnValue == null) return;
                    String returnUrl = returnValue.getReturnUrl();

                    // A blank or whitespace-only URL suppresses the callback, and so does a
                    // missing listener; the listener field is read when the callback runs, not
                    // when interception starts.
                    if (returnUrl != null && returnUrl.trim().length() > 0 && listener != null) {
                        listener.onPaySuc(returnUrl);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public Object auth(Object... params) {
        Log.e(TAG, "auth()");
        AuthTask authTask = new AuthTask(getActivity());
        // params[0] must exist and be non-null; unlike payInterceptorWithUrl, nothing here catches
        // an exception.
        return authTask.authV2(params[0].toString(), true);
    }

    private static class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * Keys other than resultStatus, result and memo are ignored; a null map leaves all three
         * fields null.
         */
        PayResult(Map<String, String> rawResult) {

            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        static String resultStatusOf(PayResult result) {
            return result.resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * Formats all three fields in one string; a field that is unset prints as the text null.
         */
        public String toStr() {
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }
    }
}
