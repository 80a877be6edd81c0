/*
 * Supplies WeChat pay settings (app id, merchant id, API key), each returned as a fixed string
 * whatever Context is passed.
 */
package cn.yq.pay.order;

import android.content.Context;

public final class WXOrderConstants {
    public static final String AUTO_RENEWAL = "auto_renewal";

    public static String APP_ID(Context pContext) {
        return "YOUR_WX_APP_ID";
    }


    public static String MCH_ID(Context pContext) {
        return "YOUR_WX_MCH_ID";
    }


    public static String getApiKey(Context pContext) {
        return "YOUR_WX_API_KEY";
    }

}
