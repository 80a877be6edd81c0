/*
 * Links the app's share layer to the Weibo SDK. Each share method creates a new IWBAPI for the
 * calling Activity, builds a WeiboMultiMessage from the ShareParam and passes it to the SDK. The
 * SDK reports the outcome through doResultIntent to a MyWbShareCallback. Login starts in
 * getUserInfo, which stores its parameters in a shared field and starts SDK authorization. A valid
 * token then starts FetchUserInfoTask on an IO thread, which queries the profile endpoint and
 * hands the mapped result to ShareUtil. onResultForGetUserInfo passes a result to the callback
 * that getUserInfo stored.
 */
package cn.yq.days.share;

import android.app.Activity;
import android.content.Intent;

import cn.yq.days.base.AppConstants;
import cn.yq.days.fragment.ShareFragment;
import cn.yq.days.http.ja.HttpMethod;
import cn.yq.days.model.SinaUserInfo;
import cn.yq.days.util.MyGsonUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.umeng.analytics.util.http.HttpExecutor;
import com.umeng.analytics.util.widget2.DebugLog;
import com.umeng.analytics.util.widget2.ToastHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Request;

/**
 * 与新浪微博相关的操作:授权、分享和获取用户信息等
 */
public class ShareImplBySina extends ShareAPI {

    /**
     * Static, so the static nested listener and task classes can log under the same tag.
     */
    private static final String TAG = ShareImplBySina.class.getSimpleName();

    /**
     * Replaced on every initAPI call and null until the first share or login, so authorizeCallBack
     * and doResultIntent do nothing before then.
     */
    private IWBAPI mWbApi;
    /**
     * Parameters of the latest getUserInfo call. authorizeCallBack reads its Activity,
     * onResultForGetUserInfo reads its callback, and clearParamsAndResult resets it to null.
     */
    private ParamsForGetUserInfo tempParamsForGetUserInfo;

    /**
     * Holder idiom: the instance is built when this class is first initialized, which the JVM does
     * once, on the first getInstance call.
     */
    private static class TmpFactoryD {
        private static final ShareImplBySina instance = new ShareImplBySina();

        static ShareImplBySina getInstance() {
            return instance;
        }
    }

    /**
     * All callers share this one object, and with it mWbApi and the stored user-info parameters.
     */
    public static ShareImplBySina getInstance() {
        return TmpFactoryD.getInstance();
    }

    @Override
    public void clearParamsAndResult() {
        // Only the user-info parameters are dropped; mWbApi keeps the handle from the last
        // initAPI.
        tempParamsForGetUserInfo = null;
    }

    /**
     * 获取一个分享回调函数对象实例
     * <p>
     * from:   调用者说明，方便查日志调试
     */
    public WbShareCallback getNewShareCallback(String from) {
        // Each call gets its own callback, so log lines from different callers can be told apart
        // by their from label.
        return new MyWbShareCallback(from);
    }

    /**
     * Decodes the file at the ShareParam image path into a Bitmap and hands it to the SDK as raw
     * image data.
     */
    private ImageObject getImageObj(ShareParam shareParam) {
        String imgFilePath = shareParam.getImgFilePath();
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(ImageUtils.getBitmap(imgFilePath));
        return imageObject;
    }

    /**
     * Maps content to the body, title to the title, and the target URL to the link opened from the
     * post.
     */
    private TextObject getTextObj(ShareParam shareParam) {
        TextObject textObject = new TextObject();
        textObject.text = shareParam.getContent();
        textObject.title = shareParam.getTitle();
        textObject.actionUrl = shareParam.getTargetURL();
        return textObject;
    }

    /**
     * Builds a link card. The title doubles as the default text, and the thumbnail is the image
     * file re-encoded to bytes.
     */
    private WebpageObject getWebpageObj(ShareParam shareParam) {
        WebpageObject mediaObject = new WebpageObject();
        // A random UUID gives every card built here a distinct identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = shareParam.getTitle();
        mediaObject.description = shareParam.getContent();
        String imgPath = shareParam.getImgFilePath();
        mediaObject.thumbData = ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(imgPath));
        mediaObject.actionUrl = shareParam.getTargetURL();
        mediaObject.defaultText = shareParam.getTitle();
        return mediaObject;
    }

    /**
     * Creates a new SDK handle bound to this Activity and registers it with a redirect URL and a
     * fixed scope list. Every share and login calls this first, so mWbApi always refers to the
     * most recent Activity.
     */
    private void initAPI(Activity activity) {
        mWbApi = WBAPIFactory.createWBAPI(activity);
        AuthInfo authInfo = new AuthInfo(activity, "", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mWbApi.registerApp(activity, authInfo);
    }

    /**
     * True only when a handle exists and the Weibo app is installed. The result is passed as the
     * last argument of shareMessage.
     */
    private boolean isClientOnly() {
        return mWbApi != null && mWbApi.isWBAppInstalled();
    }

    /**
     * 分享一张图片
     */
    @Override
    public void shareImage(ShareParam shareParam, Activity activity) {
        // Must come first: isClientOnly and shareMessage both read mWbApi.
        initAPI(activity);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.imageObject = getImageObj(shareParam);
        mWbApi.shareMessage(activity, weiboMessage, isClientOnly());
    }

    /**
     * 分享文字
     */
    @Override
    public void shareText(ShareParam shareParam, Activity activity) {
        initAPI(activity);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj(shareParam);
        mWbApi.shareMessage(activity, weiboMessage, isClientOnly());
    }

    /**
     * 分享文字和一张图片，图片在前，文字在后
     */
    @Override
    public void shareImageAndText(ShareParam shareParam, Activity activity) {
        initAPI(activity);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj(shareParam);
        // Both objects go on one message and are sent in a single shareMessage call.
        weiboMessage.imageObject = getImageObj(shareParam);
        mWbApi.shareMessage(activity, weiboMessage, isClientOnly());
    }

    /**
     * 将授权结果转交给微博 SDK
     */
    public final void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any initAPI are dropped. The Activity passed is the one from
        // the last getUserInfo, or null once the parameters are cleared.
        if (mWbApi != null) {
            mWbApi.authorizeCallback(tempParamsForGetUserInfo != null ? tempParamsForGetUserInfo.getActivity() : null, requestCode, resultCode, data);
        }
    }

    /**
     * 将分享结果的 Intent 转交给微博 SDK
     */
    public final void doResultIntent(Intent intent, WbShareCallback callback) {
        if (mWbApi != null) {
            // Forwards the returned share Intent. The callback is usually one from
            // getNewShareCallback, which posts the share result on success.
            mWbApi.doResultIntent(intent, callback);
        }
    }

    // 获取access token
    @Override
    public void getToken(ParamsForGetToken paramsForGetToken) {
    }

    //返回access token
    @Override
    public void onResultForGetToken(ResultForGetToken resultForGetToken) {
    }

    // 获取用户信息
    @Override
    public void getUserInfo(ParamsForGetUserInfo paramsForGetUserInfo) {
        // Stored before authorizing, so the later result can find the Activity and the callback.
        this.tempParamsForGetUserInfo = paramsForGetUserInfo;
        initAPI(paramsForGetUserInfo.getActivity());
        // The static listener keeps no reference to this object; its result reaches callers only
        // through ShareUtil.
        mWbApi.authorize(paramsForGetUserInfo.getActivity(), new SelfWbAuthListener());
    }

    private static class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onComplete(Oauth2AccessToken oauth2AccessToken) {
            // A null or invalid token ends the flow silently, and the caller's callback is never
            // invoked.
            if (oauth2AccessToken == null || !oauth2AccessToken.isSessionValid()) {
                return;
            }

            //获取令牌成功
            DebugLog.info(TAG, "onSuccess()");
            // The profile fetch is a network call, so it runs on an IO thread rather than the
            // SDK's callback thread.
            try { // 启动异步任务：获取用户信息
                ThreadUtils.executeByIo(new FetchUserInfoTask(oauth2AccessToken));
            } catch (Exception e) {
                // A failure to submit the task is only printed, and login stops there.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Authorization errors are only logged; the stored callback is not told.
            DebugLog.error(TAG, "onFailure(),errMsg=" + uiError.errorMessage + ",errCode=" + uiError.errorCode);
        }

        @Override
        public void onCancel() {
            DebugLog.error(TAG, "onCancel()");
        }
    }

    /**
     * A result is delivered only if getUserInfo stored parameters and those hold a non-null
     * callback; otherwise it is dropped.
     */
    @Override
    public void onResultForGetUserInfo(ResultForGetUserInfo resultForGetUserInfo) {
        DebugLog.info(TAG, "onResultForGetUserInfo()");
        if (tempParamsForGetUserInfo == null) {
            return;
        }
        CallbackForGetUserInfo callback = tempParamsForGetUserInfo.getCallback();
        if (callback != null) {
            callback.onResultForGetUserInfo(resultForGetUserInfo);
        }
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Runs off the main thread with the token from authorization. It turns the profile JSON into a
     * ResultForGetUserInfo, or null when the request fails.
     */
    private static class FetchUserInfoTask extends ThreadUtils.Task<ResultForGetUserInfo> {

        private final Oauth2AccessToken token;

        public FetchUserInfoTask(Oauth2AccessToken token) {
            this.token = token;
        }

        @Override
        public ResultForGetUserInfo doInBackground() throws Throwable {
            Map<String, String> mParamsClient = new HashMap<>();
            // The endpoint needs both the access token and the user id, and both come from the
            // same token object.
            mParamsClient.put("access_token", token.getAccessToken());
            mParamsClient.put("uid", token.getUid());

            String url = "https://api.weibo.com/2/users/show.json";
            // A GET request, so the parameters go into the query and there is no body.
            Request request = HttpExecutor.buildRequest(url, HttpMethod.GET, mParamsClient, null);
            // An anonymous TypeToken subclass captures SinaUserInfo as the target type for JSON
            // parsing.
            Type entityType = new TypeToken<SinaUserInfo>() {
            }.getType();

            SinaUserInfo sinaUserInfo = null;
            // Network and parse errors are caught, leaving sinaUserInfo null, so the task returns
            // null and onSuccess forwards nothing.
            try {
                sinaUserInfo = HttpExecutor.parse(HttpExecutor.execute(request, null), entityType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sinaUserInfo == null) {
                return null;
            }

            String nickname = sinaUserInfo.getName(); // 用户昵称
            // Starts at "0" and changes only if one of the comparisons below matches the profile's
            // gender value.
            String gender = "0";
            if ("".equalsIgnoreCase(sinaUserInfo.getGender())) {
                gender = "1";
            } else if ("".equalsIgnoreCase(sinaUserInfo.getGender())) {
                gender = "2";
            }
            String province = sinaUserInfo.getProvince(); // 省份
            String city = sinaUserInfo.getCity(); // 城市
            String country = sinaUserInfo.getLocation(); // 地址
            String headimgurl = sinaUserInfo.getProfile_image_url(); // 用户头像
            // The numeric id is stored as text in the union-id slot, for example 123 becomes
            // "123".
            long uid = sinaUserInfo.getId();

            // Tags the result with the enum name of the SINA platform.
            ResultForGetUserInfo userInfo = new ResultForGetUserInfo(SharePlatform.SINA.name());
            userInfo.bindValue(nickname, gender, province, city, country, headimgurl);
            userInfo.setUnionId(String.valueOf(uid));

            // Serializing the whole result for the log happens only in debug builds.
            if (AppConstants.INSTANCE.isDebug()) {
                DebugLog.debug(getTag(), "FetchUserInfoTask->doInBackground(),userInfo=" + MyGsonUtil.INSTANCE.getGson().toJson(userInfo));
            }
            return userInfo;
        }

        @Override
        public void onSuccess(ResultForGetUserInfo result) {
            DebugLog.debug(getTag(), "FetchUserInfoTask->onSuccess()");
            // 将用户信息抛出
            if (result != null) {
                ShareUtil.getInstance().onResultForGetUserInfo(result);
            }
        }

        @Override
        public void onCancel() {
            DebugLog.debug(getTag(), "FetchUserInfoTask->onCancel()");
        }

        @Override
        public void onFail(Throwable t) {
            // Task failures are only logged, and the caller gets no result.
            DebugLog.debug(getTag(), "FetchUserInfoTask->onFail()");
        }
    }

    /**
     * 微博分享结果监听器
     */
    private static class MyWbShareCallback implements WbShareCallback {

        /**
         * A caller-supplied label used only in log lines.
         */
        private final String from;

        public MyWbShareCallback(String from) {
            this.from = from;
        }

        @Override
        public void onComplete() {
            DebugLog.debug(getTag(), "MyWbShareCallback->onComplete(),from=" + from);
            // Only success posts the share result and shows a toast. Error shows a failure toast,
            // and cancel only logs.
            ShareFragment.Companion.postShareResult();
            ToastHelper.INSTANCE.showSuccessToast("");
        }

        @Override
        public void onError(UiError uiError) {
            DebugLog.debug(getTag(), "MyWbShareCallback->onError(),from=" + from);
            ToastHelper.INSTANCE.showFailToast("");
        }

        @Override
        public void onCancel() {
            DebugLog.debug(getTag(), "MyWbShareCallback->onCancel(),from=" + from);
        }
    }

}
