/*
 * Abstract contract for one third-party platform. Login starts in getUserInfo and its result comes
 * back through onResultForGetUserInfo; getToken and onResultForGetToken are the token
 * counterparts. clearParamsAndResult drops stored request state. Three share variants (image,
 * image with text, text) each take a ShareParam and the launching Activity.
 */
package cn.yq.days.share;

import android.app.Activity;

public abstract class ShareAPI {

    public static final String SHARE_TARGET_URL ="https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days";

    abstract public void getToken(ParamsForGetToken param);

    /**
     * 唤起第三方登录
     */
    abstract public void getUserInfo(ParamsForGetUserInfo param);

    /** 授权后返回授权信息 */
    abstract public void onResultForGetToken(ResultForGetToken result);

    /** 登录授权还回来的信息 */
    abstract public void onResultForGetUserInfo(ResultForGetUserInfo result);

    /** 清除在第三方App里接收到的数据 */
    abstract public void clearParamsAndResult();


    /**
     * 分享图片，使用 shareParam里的 ImgFilePath
     */
    abstract public void shareImage(ShareParam param, Activity act);

    /**
     * 文字 + 图片
     */
    abstract public void shareImageAndText(ShareParam param, Activity act);

    /**
     * 文字
     */
    abstract public void shareText(ShareParam param, Activity act);
}
