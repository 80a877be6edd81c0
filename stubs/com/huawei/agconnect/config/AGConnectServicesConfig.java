// Stand-in for Huawei AppGallery Connect's configuration: it holds no values.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();

    public static AGConnectServicesConfig fromContext(Context context) {
        return INSTANCE;
    }

    public String getString(String key) {
        return null;
    }
}
