// Stand-in for the GeYan one-click phone sign-in SDK, which no registry serves: there is never a
// pre-login result, and every init, pre-login and sign-in reports "unavailable" through onFailed.
package com.g.gysdk;

import android.content.Context;

public class GYManager {
    private static final GYManager INSTANCE = new GYManager();

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    public void init(GyConfig config) {
        if (config.callBack != null) {
            config.callBack.onFailed(GYResponse.unavailable());
        }
    }

    public void ePreLogin(int timeout, GyCallBack callBack) {
        callBack.onFailed(GYResponse.unavailable());
    }

    public void eAccountLogin(EloginActivityParam param, int timeout, GyCallBack callBack) {
        callBack.onFailed(GYResponse.unavailable());
    }

    public boolean isPreLoginResultValid() {
        return false;
    }

    public GyPreLoginResult getPreLoginResult() {
        return null;
    }
}
