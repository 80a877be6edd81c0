/*
 * Carries the token result of a third-party sign-in. The platform goes to ParamsForBase, while
 * openId, the two tokens and needGetUserInfo are fixed at construction.
 */
package cn.yq.days.share;

/**
 * 第三方授权返回的令牌信息
 */
public class ResultForGetToken extends ParamsForBase {

    private final String openId;
    private final String accessToken;
    private final String refreshToken;
    /**
     * 拿到令牌后是否接着获取用户信息
     */
    private final boolean needGetUserInfo;
    /**
     * The only field that can change after construction; it is set separately through setScope.
     */
    private String scope;

    public ResultForGetToken(String platform, String openId, String accessToken, String refreshToken, boolean needGetUserInfo) {
        super(platform);
        this.openId = openId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.needGetUserInfo = needGetUserInfo;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isNeedGetUserInfo() {
        return needGetUserInfo;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
