// Stand-in for the QQ wallet SDK, which no registry serves. No payment is ever made: every pay
// request is answered UNPAID (a PayResponse whose retCode is not 0) through the listener that
// handleIntent registered, on the main thread, as the wallet answers when it returns to the app.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {

    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            private IOpenApiListener listener;

            @Override
            public boolean execApi(PayApi api) {
                final PayResponse resp = new PayResponse();
                resp.retCode = -1;
                resp.retMsg = "QQ wallet is not part of this build: not paid";
                resp.apiName = "pay";
                resp.serialNumber = api.serialNumber;
                final IOpenApiListener l = listener;
                if (l != null) {
                    new Handler(Looper.getMainLooper()).post(() -> l.onOpenResponse(resp));
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                this.listener = listener;
                return false;
            }

            @Override
            public boolean isMobileQQInstalled() {
                return true;
            }

            @Override
            public boolean isMobileQQSupportApi(String apiName) {
                return true;
            }
        };
    }
}
