// Stand-in for Huawei push's token service, which no registry serves: it issues no token.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        return null;
    }

    public void deleteToken(String appId, String scope) {
    }
}
