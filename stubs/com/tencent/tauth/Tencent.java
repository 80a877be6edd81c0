// Stand-in for the QQ open SDK (Tencent), which no registry serves: QQ is never installed, and
// sign-in and share report "unavailable" through the listener's onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Fails inside the call with code -1 instead of opening QQ or a web sign-in as the SDK does.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(UiError.unavailable("QQ sign-in"));
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(UiError.unavailable("QQ share"));
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * expiresIn is dropped.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void releaseResource() {
    }
}
