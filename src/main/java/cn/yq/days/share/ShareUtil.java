/*
 * Routes each sharing and login call to one of three platform handlers, chosen from the platform
 * checks on the request or result object. The three handlers are fetched once, when the single
 * ShareUtil instance is built, and clearParamsAndResult fans out to all of them. Each routed
 * method tests WX first, then QQ, then Sina, and calls at most one handler.
 */
package cn.yq.days.share;

import android.app.Activity;

public class ShareUtil extends ShareAPI {
    private final ShareAPI wx = ShareImplByWX.getInstance();
    private final ShareAPI qq = ShareImplByQQ.getInstance();
    private final ShareAPI sina = ShareImplBySina.getInstance();

    /**
     * Resets all three handlers, whichever platform was used last.
     */
    @Override
    public void clearParamsAndResult() {
        wx.clearParamsAndResult();
        qq.clearParamsAndResult();
        sina.clearParamsAndResult();
    }

    @Override
    public void getToken(ParamsForGetToken param) {
        // If none of the three checks is true, for example when no platform was set, the call
        // returns without doing anything or reporting it.
        if (param.isWx())
            wx.getToken(param);
        else if (param.isQQ())
            qq.getToken(param);
        else if (param.isSina())
            sina.getToken(param);
    }

    @Override
    public void getUserInfo(ParamsForGetUserInfo param) {
        if (param.isWx())
            wx.getUserInfo(param);
        else if (param.isQQ())
            qq.getUserInfo(param);
        else if (param.isSina())
            sina.getUserInfo(param);
    }

    @Override
    public void onResultForGetToken(ResultForGetToken result) {
        if (result.isWx())
            wx.onResultForGetToken(result);
        else if (result.isQQ())
            qq.onResultForGetToken(result);
        else if (result.isSina())
            sina.onResultForGetToken(result);
    }

    @Override
    public void onResultForGetUserInfo(ResultForGetUserInfo result) {
        if (result.isWx())
            wx.onResultForGetUserInfo(result);
        else if (result.isQQ())
            qq.onResultForGetUserInfo(result);
        else if (result.isSina())
            sina.onResultForGetUserInfo(result);
    }

    @Override
    public void shareImage(ShareParam shareParam, Activity activity) {
        if (shareParam.isWx())
            wx.shareImage(shareParam, activity);
        else if (shareParam.isQQ())
            qq.shareImage(shareParam, activity);
        else if (shareParam.isSina())
            sina.shareImage(shareParam, activity);
    }

    @Override
    public void shareImageAndText(ShareParam shareParam, Activity activity) {
        if (shareParam.isWx())
            wx.shareImageAndText(shareParam, activity);
        else if (shareParam.isQQ())
            qq.shareImageAndText(shareParam, activity);
        else if (shareParam.isSina())
            sina.shareImageAndText(shareParam, activity);
    }

    @Override
    public void shareText(ShareParam shareParam, Activity activity) {
        if (shareParam.isWx())
            wx.shareText(shareParam, activity);
        else if (shareParam.isQQ())
            qq.shareText(shareParam, activity);
        else if (shareParam.isSina())
            sina.shareText(shareParam, activity);
    }

    /**
     * Holder class: the JVM builds instance only when getInstance first touches TmpFactoryB, and
     * class initialization runs once even under concurrent calls, so every caller gets the same
     * object.
     */
    private static class TmpFactoryB {

        private final static ShareUtil instance = new ShareUtil();

        static ShareUtil getInstance() {
            return instance;
        }
    }

    /**
     * Private, so getInstance is the only way to obtain a ShareUtil.
     */
    private ShareUtil() {
    }

    static public ShareUtil getInstance() {
        return TmpFactoryB.getInstance();
    }
}
