/*
 * Collects a third-party user's profile. bindValue fills six profile fields at once, while openId,
 * unionId and birthday have their own setters. Each filling step calls increment, and
 * isBindComplete reports when enough steps have happened.
 */
package cn.yq.days.share;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 第三方登录返回的用户信息
 */
public class ResultForGetUserInfo extends ParamsForBase {

    /**
     * QQ 登录时用户资料与 UnionID 两个请求各自填充本对象，两者都完成后才算完整
     */
    private static final int BIND_PART_COUNT = 2;

    /**
     * Atomic so that increments from separate callbacks are not lost; transient so that it is left
     * out of Java serialization.
     */
    private final transient AtomicInteger bindCount = new AtomicInteger(0);

    private String nickname;
    private String sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private String openId;
    private String unionId;
    private String birthday;

    public ResultForGetUserInfo(String platform) {
        super(platform);
    }

    public void bindValue(String nickname, String sex, String province, String city, String country, String headimgurl) {
        this.nickname = nickname;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headimgurl = headimgurl;
    }

    public void increment() {
        bindCount.incrementAndGet();
    }

    public boolean isBindComplete() {
        // True from the second increment on: after one call it is false, and after two or three it
        // is true.
        return bindCount.get() >= BIND_PART_COUNT;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
