// Stand-in for the Kuaishou ad SDK, which no registry serves: it starts nothing and its load
// manager loads no ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    private static SdkConfig config;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            // No ad: reported through onError on the main thread, as the SDK does.
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(40003, "no ad"));
        }
    };

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return false;
    }

    public static void start() {
        if (config != null && config.startCallback != null) {
            config.startCallback.onFail(-1, "Kuaishou ad SDK is not part of this build");
        }
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
