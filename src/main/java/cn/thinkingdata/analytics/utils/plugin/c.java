/*
 * Decides whether one plugin event applies to the given SDK instance and, if it does, turns it
 * into an autoTrack, trackWithDebugOnly or user_set call; other event types are ignored.
 */
package cn.thinkingdata.analytics.utils.plugin;

import android.text.TextUtils;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;
import cn.thinkingdata.analytics.utils.v;

import java.util.ArrayList;

/**
 * 将一条插件事件映射为 SDK 的上报调用。
 */
public abstract class c {

    public static final ArrayList a = new ArrayList<>();

    public static void a(a data, ThinkingAnalyticsSDK sdk) {
        // e=1: 仅在开启自动上报时派发；
        // e>=2: token 为空，或与当前实例的 token 一致时派发；其余值丢弃。
        boolean enabled;
        if (data.e == 1) {
            enabled = sdk.mConfig.mEnableAutoPush;
        } else {
            enabled = data.e >= 2
                    && (TextUtils.isEmpty(data.d) || TextUtils.equals(sdk.mConfig.mToken, data.d));
        }
        if (!enabled) {
            return;
        }

        if (data.a == v.TRACK) {
            // A TRACK event whose f is neither 0 nor 2 falls out of both checks and is dropped
            // without any call; for example, f=1 dispatches nothing.
            if (data.f == 0) {
                sdk.autoTrack(data.b, data.c);
                return;
            }
            if (data.f == 2) {
                sdk.trackWithDebugOnly(data.b, data.c);
                return;
            }
        } else if (data.a == v.USER_SET) {
            sdk.user_set(data.c);
        }
    }
}
