// Stand-in for the QQ open SDK's session token.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Only stored, while the SDK's QQToken also returns it through getAccessToken.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
