/*
 * Implements the QQ side of ShareAPI on the Tencent SDK, as a single instance created on first
 * use. getUserInfo stores the request and calls api.login. mLoginListener then puts the token and
 * openid on the api and sends two requests, user info and union id, which both fill one shared
 * ResultForGetUserInfo. Each reply increments that result and, once isBindComplete is true, passes
 * it to ShareUtil.getInstance().onResultForGetUserInfo; onResultForGetUserInfo here hands a result
 * to the stored callback. Shares build a Bundle for api.shareToQQ, and a text share with no target
 * URL instead sends a plain ACTION_SEND intent straight to QQ.
 */
package cn.yq.days.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.yq.days.base.AppConstants;
import cn.yq.days.fragment.ShareFragment;

import com.blankj.utilcode.util.Utils;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.connect.share.QQShare;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.Iterator;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareImplByQQ extends ShareAPI {

    private static final String TAG = "ShareImplByQQ";
    /**
     * Built while the single instance is constructed, from the application context, so the first
     * getInstance call also creates the Tencent client.
     */
    private final Tencent api = Tencent.createInstance(QQConstants.APP_ID,getContext(), QQConstants.APP_AUTHORITIES);

    /**
     * Set by getUserInfo. The login listener reads its activity and onResultForGetUserInfo reads
     * its callback, so it must stay set until login completes; clearParamsAndResult sets it to
     * null.
     */
    private ParamsForGetUserInfo tempParamsForGetUserInfo;

    private ShareImplByQQ() {}

    /**
     * Uses the Application from Utils, so the long-lived instance and its client hold no Activity.
     */
    private static Context getContext() {
        return Utils.getApp();
    }

    /**
     * Holder class: the JVM initialises it only when getInstance first touches it, so exactly one
     * instance is created, and only on first use.
     */
    private static class TmpFactoryC {
        private final static ShareImplByQQ instance = new ShareImplByQQ();

        public static ShareImplByQQ getInstance() {
            return instance;
        }
    }

    /**
     * 获取单例实例
     * @return ShareImplByQQ
     */
    public static ShareImplByQQ getInstance(){
        return TmpFactoryC.getInstance();
    }
    @Override
    public void clearParamsAndResult() {
        // After this, onResultForGetUserInfo finds no stored request and drops any later result.
        tempParamsForGetUserInfo = null;
    }

    /**
     * Returns the same client that login and sharing use; its token and openid change after each
     * successful login.
     */
    public Tencent getApi(){
        return api;
    }

    @Override
    public void getToken(ParamsForGetToken param) {

    }

    @Override
    public void getUserInfo(ParamsForGetUserInfo param) {
        // Stored before login starts, because the listener later needs this request's activity,
        // and the result needs its callback.
        this.tempParamsForGetUserInfo = param;
        DebugLog.info(TAG,"getUserInfo()");
        // Requests the simple user-info scope; the outcome arrives in mLoginListener.
        // param.getActivity() throws if setActivity was not called first.
        api.login(param.getActivity(), "get_simple_userinfo",mLoginListener);
    }

    @Override
    public void onResultForGetToken(ResultForGetToken result) {}

    @Override
    public void onResultForGetUserInfo(ResultForGetUserInfo result) {
        DebugLog.info(TAG,"onResultForGetUserInfo()");
        // Delivers only when a request is stored and that request has a callback; in every other
        // case the result is dropped without any log of it.
        if (null != tempParamsForGetUserInfo){
            CallbackForGetUserInfo backFunc = tempParamsForGetUserInfo.getCallback();
            if (null != backFunc){
                backFunc.onResultForGetUserInfo(result);
            }
        }
    }

    /**
     * 分享图片
     * */
    @Override
    public void shareImage(ShareParam param,Activity act) {
        // Image-only share, with the file path passed under the local-image key.
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, param.getImgFilePath());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, AppConstants.INSTANCE.getAppName());
        // The Qzone flag depends on the ShareParam platform; see getExtInt.
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, getExtInt(param.getPlatform()));
        api.shareToQQ(act, params, new TmpUiListener("纯图片"));
    }

    /**
     * 分享文本和图片
     * @param param 分享的参数
     * @param act 发起分享的Activity
     */
    @Override
    public void shareImageAndText(ShareParam param, Activity act) {
        // Link-card share with title, summary and target URL. The image path goes under the
        // image-URL key here, unlike the local-URL key in shareImage.
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, param.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, param.getContent());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, param.getTargetURL());
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, param.getImgFilePath());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, AppConstants.INSTANCE.getAppName());
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, getExtInt(param.getPlatform()));
        api.shareToQQ(act, params, new TmpUiListener("图片_文字"));
    }


    /**
     * 分享文本
     * @param param 分享的参数
     * @param act 发起分享的Activity
     */
    @Override
    public void shareText(ShareParam param, Activity act) {
        // With a non-empty target URL this sends a link card through the SDK. Without one it sends
        // plain text straight to QQ, and it does nothing at all when QQ is not installed.
        String tarURL = param.getTargetURL();
        if (StringHelper.isNotEmptyText(tarURL)){
            final Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, param.getTitle());
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, param.getContent());
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, AppConstants.INSTANCE.getAppName());
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, getExtInt(param.getPlatform()));
            // 设置跳转的链接
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, tarURL);
            api.shareToQQ(act, params, new TmpUiListener("纯文字"));
        }else{
            // Fallback that skips the SDK. Only the title and content go out; no link is attached.
            if (api.isQQInstalled(act)){
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // 设置分享的标题
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, param.getTitle());

                shareIntent.putExtra(Intent.EXTRA_TEXT, param.getContent());
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The explicit component sends the intent to this QQ activity directly, so no app
                // chooser is shown.
                shareIntent.setComponent(new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity"));
                act.startActivity(shareIntent);
            }
        }

    }

    /**
     * QQ_ZONE gets the flag that opens Qzone automatically. Every other platform, null included,
     * gets the flag that hides the Qzone item. Example: SharePlatform.QQ gives
     * SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE.
     */
    private int getExtInt(SharePlatform platform) {
        if (platform == SharePlatform.QQ_ZONE) {
            return QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN;
        }
        return QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE;
    }

    /**
     * Login outcome handler, shared by every getUserInfo call on this instance.
     */
    private IUiListener mLoginListener = new IUiListener() {

        @Override
        public void onComplete(Object object) {
            // A null reply, or an empty JSON object below, counts as a failed login and returns
            // before any token is stored.
            if( object == null ) {
                DebugLog.error(TAG,"onComplete_A(),登录失败");
                return;
            }

            JSONObject retObject = (JSONObject) object;
            if( retObject !=null && retObject.length() == 0 ) {
                DebugLog.error(TAG,"onComplete_A(),登录失败");
                return;
            }

            DebugLog.info(TAG,"onComplete_A(),登录成功");
            try {
                if (AppConstants.INSTANCE.isDebug()){
                    Iterator<String> it = retObject.keys();
                    while (it.hasNext()){
                        String key = it.next();
                        // 登录结果中含有 access_token 等凭证，只记录键名
                        DebugLog.debug(TAG,"onComplete_A(),key="+key);
                    }
                }

                // Runs first so that the QQToken read next carries this login's token and openid.
                initOpenidAndToken(retObject);

                UserInfo info;
                Tencent _mTencent = api;
                QQToken qqToken = _mTencent.getQQToken();
                boolean isSessionValid = _mTencent.isReady();
                String openID = qqToken.getOpenId();
                DebugLog.info(TAG,"onComplete_A(),appId="+qqToken.getAppId()+",openID="+openID +",isReady="+isSessionValid);
                // The result is tagged with the QQ platform name whatever platform the request
                // named.
                ResultForGetUserInfo result = new ResultForGetUserInfo(SharePlatform.QQ.name());
                // The token's openid is set now; the union-id reply may later overwrite it with
                // its own non-empty openid.
                if( StringHelper.isNotEmptyText(openID)) {
                    result.setOpenId(openID);
                }
                // Both requests below share this one result object. Each reply increments it and
                // forwards it once isBindComplete is true, and the two replies may arrive in
                // either order.
                info = new UserInfo(tempParamsForGetUserInfo.getActivity(), qqToken);
                info.getUserInfo(new GetUserInfoListener(result));

                UnionInfo unionInfo = new UnionInfo(tempParamsForGetUserInfo.getActivity(), qqToken);
                unionInfo.getUnionId(new GetUnionIDListener(result));

            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        // Error, cancel and warning are only logged; no result is built, so the stored callback is
        // not called.
        @Override
        public void onError(UiError uiError) {
            DebugLog.error(TAG,"onError(),登录出错");
        }

        @Override
        public void onCancel() {
            DebugLog.error(TAG,"onCancel(),登录取消");
        }

        @Override
        public void onWarning(int code) {
            DebugLog.debug(TAG,"onWarning_A(),code="+code);
        }
    };

    /**
     * 获取UnionID
     */
    private static class GetUnionIDListener implements IUiListener {

        /**
         * Shared with the GetUserInfoListener of the same login. This listener fills in unionid
         * and, when it is present and non-empty, openid.
         */
        private final ResultForGetUserInfo result;

        public GetUnionIDListener(ResultForGetUserInfo result) {
            this.result = result;
        }

        @Override
        public void onComplete(Object object) {
            // A null reply is only logged; the result is neither incremented nor forwarded.
            if( null != object ) {
                JSONObject user = (JSONObject) object;
                try {
                    if( user.has("unionid") ) {
                        String unionID = user.getString("unionid");
                        result.setUnionId(unionID);
                    }
                    if( user.has("openid") ) {
                        String openID = user.getString("openid");
                        if( StringHelper.isNotEmptyText(openID)) {
                            result.setOpenId(openID);
                        }
                    }


                    DebugLog.info(TAG,"onComplete_C(),unionID="+result.getUnionId()+",openID="+result.getOpenId());

                    // The increment happens even when neither key was present, so a reply without
                    // unionid still counts toward completion.
                    result.increment();
                    if( result.isBindComplete() ) {
                        ShareUtil.getInstance().onResultForGetUserInfo(result);
                    }

                } catch(Exception e) {
                    DebugLog.error(TAG,"onComplete_C(),获取UnionID异常");
                }

            } else {
                DebugLog.error(TAG,"onComplete_C(),没有UnionID");
            }
        }

        /**
         * Failure paths only log and never increment, so an error or cancel here stops the shared
         * result from being forwarded by this listener.
         */
        @Override
        public void onError(UiError uiError) {
            DebugLog.error(TAG,"onError_C(),获取UnionId失败");
        }

        @Override
        public void onCancel() {
            DebugLog.error(TAG,"onCancel_C(),取消获取UnionID");
        }

        @Override
        public void onWarning(int code) {
            DebugLog.debug(TAG,"onWarning_C(),code="+code);
        }
    }

    /**
     * 获取用户信息
     */
    private static class GetUserInfoListener implements IUiListener {

        /**
         * The same result object that the union-id listener of this login fills.
         */
        private final ResultForGetUserInfo result;

        public GetUserInfoListener(ResultForGetUserInfo result) {
            this.result = result;
        }

        @Override
        public void onComplete(Object response) {
            // A null or empty reply is logged and returns without incrementing, so this half never
            // counts toward completion.
            if (null == response) {
                DebugLog.error(TAG, "onComplete_B(),获取用户信息失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse != null && jsonResponse.length() == 0) {
                DebugLog.error(TAG, "onComplete_B(),获取用户信息失败");
                return;
            }
            try {
                // In debug builds every key and value of the profile reply is logged.
                if( AppConstants.INSTANCE.isDebug()){
                    Iterator<String> it = jsonResponse.keys();
                    while (it.hasNext()){
                        String key = it.next();
                        DebugLog.debug(TAG,"onComplete_B(),key="+key+",value="+jsonResponse.get(key));
                    }
                }

                // nickname, province and city are read with getString, so a reply that lacks any
                // of them throws. The outer catch prints it, and nothing is bound, incremented or
                // forwarded.
                String nickName = jsonResponse.getString("nickname");

                // Gender becomes "1", "2" or "0". The text field gives "1" for 男 and "2" for 女,
                // and any other value becomes null.
                String gender = null;
                if( jsonResponse.has("gender") ) {
                    gender = jsonResponse.getString("gender");
                    if( StringHelper.isNotEmptyText(gender)) {
                        String reg = gender.trim();
                        if( "男".equals(reg)) {
                            gender = "1";
                        } else if( "女".equals(reg) ) {
                            gender = "2";
                        } else {
                            gender = null;
                        }
                    }
                }
                // If gender is still empty, gender_type decides: "1" stays "1" and any other
                // non-empty value becomes "2"; if both are empty, "0". Example: gender "x" with
                // gender_type "0" becomes null, then "2".
                if (StringHelper.isEmptyText(gender)){
                    if( jsonResponse.has("gender_type") ) {
                        gender = jsonResponse.getString("gender_type");
                        if (StringHelper.isNotEmptyText(gender)){
                            if( "1".equals(gender.trim())) {
                                gender = "1";
                            }else{
                                gender = "2";
                            }
                        }
                    }
                }
                if (StringHelper.isEmptyText(gender)){
                    gender = "0";
                }
                // 哪个省
                String province = jsonResponse.getString("province");

                // 哪个城市
                String city = jsonResponse.getString("city");
                // The country is fixed rather than read from the reply.
                String country = "中国";
                String avatar = null;

                // Avatar keys are tried in this order and the first non-empty value wins. If none
                // is present, avatar stays null; if every present key is empty, it holds the last
                // empty string read.
                String[] imagePaths = new String[]{
                        "figureurl_qq",
                        "figureurl_qq_2",
                        "figureurl_qq_1",
                        "figureurl_2",
                        "figureurl_1",
                        "figureurl",
                };

                for(String imagePath : imagePaths) {
                    if( jsonResponse.has(imagePath) ) {
                        avatar = jsonResponse.getString(imagePath);
                        if (StringHelper.isNotEmptyText(avatar)){
                            break;
                        }
                    }
                }

                // Has its own try, so a bad year value is printed and binding still goes ahead.
                if(jsonResponse.has("year")){
                    try{
                        String birthDay = jsonResponse.getString("year");
                        result.setBirthday(birthDay);
                    }catch(JSONException e){
                        e.printStackTrace();
                    }
                }

                // Binds the profile and counts this half; the result is forwarded only once
                // isBindComplete is true.
                result.bindValue(nickName,gender,province,city,country,avatar);
                result.increment();
                if (result.isBindComplete()){
                    ShareUtil.getInstance().onResultForGetUserInfo(result);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Error, cancel and warning only log, and this half of the result is never counted.
         */
        @Override
        public void onError(UiError uiError) {
            DebugLog.error(TAG, "onError_B(),获取用户信息~出错,errCode=" + uiError.errorCode + ",errMsg=" + uiError.errorMessage
                    + ",errDetail=" + uiError.errorDetail);

        }

        @Override
        public void onCancel() {
            DebugLog.error(TAG, "onCancel_B(),获取用户信息~取消");
        }

        @Override
        public void onWarning(int code) {
            DebugLog.debug(TAG,"onWarning_B(),code="+code);
        }
    }

    /**
     * All three keys must be present and non-empty. A missing key throws and the exception is
     * swallowed, and any empty value leaves the api's stored token and openid as they were.
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                api.setAccessToken(token, expires);
                api.setOpenId(openId);
            }
        } catch(Exception e) {
        }
    }

    /**
     * Share outcome handler labelled by share type. Only completion posts the result to
     * ShareFragment; error and cancel are only logged.
     */
    private static class TmpUiListener implements IUiListener {

        private final String shareType;

        public TmpUiListener(String shareType) {
            this.shareType = shareType;
        }

        @Override
        public void onComplete(Object o) {
            DebugLog.debug(TAG, "onComplete(),fg=" + shareType + ",o=" + o.toString());
            ShareFragment.Companion.postShareResult();
        }

        @Override
        public void onError(UiError e) {
            DebugLog.error(TAG, "onError(),code=" + e.errorCode
                    + ", msg=" + e.errorMessage
                    + ", detail=" + e.errorDetail
            );
        }

        @Override
        public void onCancel() {
            DebugLog.debug(TAG, "onCancel(),");
        }

        @Override
        public void onWarning(int code) {
            DebugLog.debug(TAG,"onWarning(),code="+code);
        }
    }

    /**
     * Logs each outcome of an SDK request, with one method per exception type. Nothing is
     * forwarded, and the stored label never appears in the logs.
     */
    private static class TmpRequestListener implements IRequestListener {

        private final String shareType;

        public TmpRequestListener(String shareType) {
            this.shareType = shareType;
        }

        @Override
        public void onComplete(JSONObject jsonObject) {
            DebugLog.debug(TAG,"onComplete(),jsonObject="+jsonObject);
        }

        @Override
        public void onIOException(IOException e) {
            DebugLog.error(TAG, "onIOException(),e=" + e.getMessage()
            );
        }

        @Override
        public void onMalformedURLException(MalformedURLException e) {
            DebugLog.error(TAG, "onMalformedURLException(),e=" + e.getMessage()
            );
        }

        @Override
        public void onJSONException(JSONException e) {
            DebugLog.error(TAG, "onJSONException(),e=" + e.getMessage()
            );
        }

        @Override
        public void onConnectTimeoutException(ConnectTimeoutException e) {
            DebugLog.error(TAG, "onConnectTimeoutException(),e=" + e.getMessage()
            );
        }

        @Override
        public void onSocketTimeoutException(SocketTimeoutException e) {
            DebugLog.error(TAG, "onSocketTimeoutException(),e=" + e.getMessage()
            );
        }

        @Override
        public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
            DebugLog.error(TAG, "onNetworkUnavailableException(),e=" + e.getMessage()
            );
        }

        @Override
        public void onHttpStatusException(HttpUtils.HttpStatusException e) {
            DebugLog.error(TAG, "onHttpStatusException(),e=" + e.getMessage()
            );
        }

        @Override
        public void onUnknowException(Exception e) {
            DebugLog.error(TAG, "onUnknowException(),e=" + e.getMessage()
            );
        }

    }
}
