// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which no registry serves: it starts nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        listener.onStartFailed(new IllegalStateException("GDT ad SDK is not part of this build"));
    }
}
