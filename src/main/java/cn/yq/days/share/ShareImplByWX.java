/*
 * Links the app's share layer to the WeChat OpenSDK. One instance holds an IWXAPI created with the
 * application context. Each share method builds a WXMediaMessage holding an image, a webpage or
 * text, wraps it in a SendMessageToWX.Req with a time-based transaction id and a scene picked from
 * the platform, and sends it. Login is a chain: without a cached token, getUserInfo calls getToken
 * to send an authorization request; when onResultForGetToken later delivers a token flagged for
 * it, getUserInfo runs again. With a token, MyHandler steps through validation, refresh and
 * profile requests by message code and hands the profile to ShareUtil.
 */
package cn.yq.days.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.content.FileProvider;

import cn.yq.days.wxapi.NetworkUtil;
import cn.yq.days.wxapi.WXEntryActivity;
import cn.yq.days.wxapi.WXUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;
import com.umeng.analytics.util.widget2.DateUtil;

import java.io.File;

import org.json.JSONObject;

/**
 * 与微信相关的操作:授权、分享和获取用户信息等
 */
public class ShareImplByWX extends ShareAPI {

    /**
     * Thumbnails are always scaled to this square size, whatever the source aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    private final String TAG = ShareImplByWX.class.getSimpleName();
    /**
     * Created once in the constructor; getApi exposes it so WeChat results can be handled
     * elsewhere.
     */
    private IWXAPI api;
    /**
     * A single handler serves every user-info request; setTokenResult gives it the token before
     * each validation call.
     */
    private MyHandler handler;

    /**
     * Saved by getToken, so getUserInfo can reissue authorization with the same parameters.
     */
    private ParamsForGetToken tempParamsForGetToken;
    /**
     * Saved by getUserInfo and read again by onResultForGetToken and onResultForGetUserInfo.
     */
    private ParamsForGetUserInfo tempParamsForGetUserInfo;
    /**
     * Token from the last onResultForGetToken. While it is non-null, getUserInfo skips
     * authorization and goes straight to validation.
     */
    private ResultForGetToken tokenResult;

    /**
     * Runs during holder class initialization, so Utils.getApp must already return the application
     * on the first getInstance call.
     */
    private ShareImplByWX() {
        // 通过WXAPIFactory工厂类获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(getContext(), "", true);
        // Handler() binds to the Looper of the thread that first calls getInstance. Responses are
        // handled on that thread, so it must have a Looper.
        handler = new MyHandler();
    }

    private static Context getContext() {
        return Utils.getApp();
    }

    /**
     * Holder idiom: the JVM initializes this class once, on the first getInstance call, which
     * yields a single instance.
     */
    private static class TmpFactoryA {
        private static final ShareImplByWX instance = new ShareImplByWX();

        static ShareImplByWX getInstance() {
            return instance;
        }
    }

    public static ShareImplByWX getInstance() {
        return TmpFactoryA.getInstance();
    }

    @Override
    public void clearParamsAndResult() {
        // Dropping the token forces the next getUserInfo to authorize again. tempParamsForGetToken
        // is kept.
        tempParamsForGetUserInfo = null;
        tokenResult = null;
    }

    /**
     * 检测当前API版本是否支持微信分享API
     */
    public boolean checkVersionValid() {
        // Compares the API level reported by the installed app with a fixed minimum. shareImage
        // uses the result to decide whether to pass a FileProvider URI.
        int wxSdkVersion = api.getWXAppSupportAPI();
        return wxSdkVersion >= 0x27000D00;
    }

    /**
     * 拼接字符串
     */
    private String buildTransaction(final String type) {
        // Appends the current milliseconds, so "img" at time 1000 gives "img1000". A null type
        // gives the bare number, and two calls in the same millisecond get equal ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 获取分享对象，客户端用来处理微信分享回调结果
     */
    public IWXAPI getApi() {
        return api;
    }

    /**
     * 应用是否安装
     */
    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 获取wxOpenId
     */
    private String getOpenId() {
        // May be empty. shareImage sets it only when non-empty, while shareImageAndText sets it as
        // is.
        return WXEntryActivity.getOpenID();
    }

    /**
     * targetScene: 目标场景
     */
    private int getTargetScene(SharePlatform sharePlatform) {
        // Only the WX platform goes to a chat session; every other platform value goes to the
        // timeline scene.
        return (sharePlatform == SharePlatform.WX ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 分享图片文件
     */
    @Override
    public void shareImage(ShareParam shareParam, Activity activity) {
        DebugLog.debug(TAG, "shareImage(),start");
        Bitmap thumb = null;
        String fg = "";
        // A resource id wins. The file path is decoded only when there is no id or the id gives no
        // bitmap.
        if (shareParam.getImgResourceId() != 0) { // 资源id方式
            fg = "ResourceID";
            thumb = ImageUtils.getBitmap(shareParam.getImgResourceId());
        }
        if (thumb == null && StringHelper.isNotEmptyText(shareParam.getImgFilePath())) { // 路径方式
            fg = "ImgFilePath";
            thumb = ImageUtils.getBitmap(shareParam.getImgFilePath());
        }
        // With no bitmap the share ends after logging, and the caller gets no signal.
        if (thumb == null) {
            DebugLog.error(TAG, "shareImage(),bmp is null,fg=" + fg);
            return;
        }
        DebugLog.debug(TAG, "shareImage(),fg=" + fg);

        WXImageObject imgObj;
        // Even when the thumbnail came from a resource id, a non-empty path makes the path the
        // shared image. The decoded bitmap is sent only when there is no path.
        if (StringHelper.isNotEmptyText(shareParam.getImgFilePath())) { // 文件路径方式
            imgObj = new WXImageObject();
            String imagePath = shareParam.getImgFilePath();
            // Both checks must pass to replace the raw path with a content URI string. If the file
            // is missing, getFileUri returns null and that null becomes the image path.
            if (checkVersionValid() && checkAndroidNotBelowR()) { // android 11 及以上且微信版本满足时：使用 FileProvider 提供文件访问
                DebugLog.debug(TAG, "shareImage(), do provider ");
                imagePath = getFileUri(activity, new File(shareParam.getImgFilePath()));
            }
            imgObj.setImagePath(imagePath);
        } else { // bitMap方式
            imgObj = new WXImageObject(thumb);
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.title = shareParam.getTitle();
        msg.description = shareParam.getContent();
        DebugLog.debug(TAG, "thumb before " + thumb.getWidth() + ":" + thumb.getHeight());
        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        DebugLog.debug(TAG, "thumb after " + thumbBmp.getWidth() + ":" + thumbBmp.getHeight());
        // The full-size bitmap is not used after scaling; only the 150x150 copy feeds thumbData.
        thumb.recycle(); //recycle the image
        msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = getTargetScene(shareParam.getPlatform());
        String openId = getOpenId();
        // Set only when an open id is known.
        if (StringHelper.isNotEmptyText(openId)) {
            req.userOpenId = openId;
        }
        api.sendReq(req);
    }

    /**
     * android 版本处理 file
     */
    public boolean checkAndroidNotBelowR() {
        // True on Android 11 (API 30) and above.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Returns null for a null or missing file. The authority is the package name plus
     * ".fileprovider", which must match the provider declared for this app.
     */
    public String getFileUri(Context context, File imageFile) {
        if (imageFile == null || !imageFile.exists()) {
            return null;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
        // 给目标应用一个临时授权
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * 分享文字 + 图片，在微信分享页面点开后是一个网页，未指定目标链接时使用 sj.qq.com 中本APP的地址。
     */
    @Override
    public void shareImageAndText(ShareParam shareParam, Activity activity) {
        DebugLog.debug(TAG, "shareImageAndText(),start");
        Bitmap thumb = null;
        String fg = "";
        if (shareParam.getImgResourceId() != 0) { // 资源id方式
            fg = "ResourceID";
            thumb = ImageUtils.getBitmap(shareParam.getImgResourceId());
        }
        // Same bitmap choice as shareImage: resource id first, then the file path.
        if (thumb == null && StringHelper.isNotEmptyText(shareParam.getImgFilePath())) { // 路径方式
            fg = "ImgFilePath";
            thumb = ImageUtils.getBitmap(shareParam.getImgFilePath());
        }
        if (thumb == null) {
            DebugLog.error(TAG, "shareImageAndText(),bmp is null,fg=" + fg);
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        String targetUrl = shareParam.getTargetURL();
        DebugLog.debug(TAG, "shareImageAndText(),fg=" + fg + ",targetUrl=" + targetUrl);
        // An empty target URL falls back to the app's fixed store-page address, so the card always
        // has a link.
        webpage.webpageUrl = StringHelper.isEmptyText(targetUrl) ? "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days" : targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareParam.getTitle();
        msg.description = shareParam.getContent();
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = getTargetScene(shareParam.getPlatform());
        // Unlike shareImage, the open id is assigned even when it is empty.
        req.userOpenId = getOpenId();
        api.sendReq(req);
    }

    /**
     * 分享文字
     *
     * @param param shareParam.title
     */
    @Override
    public void shareText(ShareParam param, Activity activity) {
        WXTextObject text = new WXTextObject();
        // The title becomes the message text and the content becomes the description. Text shares
        // carry no thumbnail and no open id.
        text.text = param.getTitle();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = text;
        msg.description = param.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = getTargetScene(param.getPlatform());
        api.sendReq(req);
    }

    // 获取token
    @Override
    public void getToken(ParamsForGetToken paramsForGetToken) {
        DebugLog.info(TAG, "getToken()");
        // Stored so a later getUserInfo without a token can call getToken again with the same
        // parameters.
        this.tempParamsForGetToken = paramsForGetToken;
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user-info access; the state carries a time-based tag.
        req.scope = "snsapi_userinfo";
        req.state = buildTransaction("getToken");
        // sendReq only starts authorization. The token arrives later through onResultForGetToken.
        api.sendReq(req);
    }

    //返回token
    @Override
    public void onResultForGetToken(ResultForGetToken resultForGetToken) {
        DebugLog.info(TAG, "onResultForGetToken()");
        // Caches the token. When the result is flagged for it, getUserInfo continues with the
        // parameters saved earlier.
        this.tokenResult = resultForGetToken;
        if (tokenResult.isNeedGetUserInfo()) {
            getUserInfo(tempParamsForGetUserInfo);
        }
    }

    // 获取用户信息
    @Override
    public void getUserInfo(ParamsForGetUserInfo paramsForGetUserInfo) {
        DebugLog.info(TAG, "getUserInfo()");
        this.tempParamsForGetUserInfo = paramsForGetUserInfo;

        // With a token, validation starts the handler chain. Without one, getToken runs and the
        // chain resumes via onResultForGetToken.
        if (tokenResult != null) { // 先校验 access_token 是否有效，再获取微信个人资料
            // Formats the access token and open id into the validation URL, using the locale from
            // DateUtil.
            String pUrl = String.format(DateUtil.getLocale(), "https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s", tokenResult.getAccessToken(), tokenResult.getOpenId());
            // The handler needs the token to build the follow-up profile or refresh URL.
            handler.setTokenResult(tokenResult);
            // The handler's switch treats code 2 as the validation response.
            NetworkUtil.sendWxAPI(handler, pUrl, 2);
        } else {
            getToken(tempParamsForGetToken);
        }
    }

    @Override
    public void onResultForGetUserInfo(ResultForGetUserInfo resultForGetUserInfo) {
        DebugLog.info(TAG, "onResultForGetUserInfo()");
        // Dropped unless getUserInfo stored parameters and those hold a non-null callback.
        if (tempParamsForGetUserInfo == null) {
            return;
        }
        CallbackForGetUserInfo callback = tempParamsForGetUserInfo.getCallback();
        if (callback != null) {
            callback.onResultForGetUserInfo(resultForGetUserInfo);
        }
    }

    /**
     * Walks the login HTTP steps by message code: 2 goes on to 4 when errcode is 0, otherwise 2
     * goes to 3 and then 4. Each response JSON is read from the "result" bundle key. Any exception
     * is logged and ends the chain, and no caller is notified.
     */
    private static class MyHandler extends Handler {

        private final String TAG = MyHandler.class.getSimpleName();

        /**
         * Set before step 2 and used there. Step 3 builds its profile URL from the refreshed
         * values instead.
         */
        private ResultForGetToken tokenResult;

        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            BaseBundle data = msg.getData();
            switch (type) {
                case 2: // 根据 errcode 决定是获取用户信息还是刷新 access_token
                    try {
                        String result = data.getString("result");
                        JSONObject jo = new JSONObject(result);
                        // A response without errcode throws a JSONException, which is logged and
                        // ends the chain.
                        int error_code = jo.getInt("errcode");
                        if (error_code == 0) { // access_token 有效，直接获取用户信息
                            String pUrl2 = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", tokenResult.getAccessToken(), tokenResult.getOpenId());
                            NetworkUtil.sendWxAPI(this, pUrl2, 4);
                        } else {
                            // A non-zero errcode means the access token failed validation, so a
                            // refresh is requested with the stored refresh token.
                            String apiType = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s";
                            String pUrl2 = String.format(apiType, "", tokenResult.getRefreshToken());
                            NetworkUtil.sendWxAPI(this, pUrl2, 3);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
                case 3: // 解析刷新 access_token 的结果
                    try {
                        JSONObject jsonObject = new JSONObject(data.getString("result"));
                        String openId = jsonObject.getString("openid");
                        String access_token = jsonObject.getString("access_token");
                        String refresh_token = jsonObject.getString("refresh_token");
                        String scope = jsonObject.getString("scope");
                        // The refreshed token goes to ShareUtil, and this step requests the
                        // profile itself with the new token.
                        ResultForGetToken resultForGetToken = new ResultForGetToken(SharePlatform.WX.name(), openId, access_token, refresh_token, false);
                        resultForGetToken.setScope(scope);
                        ShareUtil.getInstance().onResultForGetToken(resultForGetToken);

                        // 获取微信个人资料
                        String pUrl = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", access_token, openId);
                        NetworkUtil.sendWxAPI(this, pUrl, 4);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
                case 4:
                    try {
                        JSONObject jsonObject = new JSONObject(data.getString("result"));
                        String headimgurl = jsonObject.getString("headimgurl");
                        // Encodes the nickname in the charset getcode reports and decodes those
                        // bytes as UTF-8. If getcode returns an unusable name, getBytes throws and
                        // the chain stops.
                        byte[] bytes = jsonObject.getString("nickname").getBytes(getcode(jsonObject.getString("nickname")));
                        String nickname = new String(bytes, "utf-8");
                        String gender = jsonObject.getString("");
                        String province = jsonObject.getString("province"); // 省份
                        String city = jsonObject.getString("city"); // 城市
                        String country = jsonObject.getString("country"); // 国家
                        ResultForGetUserInfo resultForGetUserInfo = new ResultForGetUserInfo(SharePlatform.WX.name());
                        resultForGetUserInfo.bindValue(nickname, gender, province, city, country, headimgurl);
                        // openid and unionid are optional; missing or empty values leave those
                        // fields unset.
                        if (jsonObject.has("openid")) {
                            String openId = jsonObject.getString("openid");
                            if (StringHelper.isNotEmptyText(openId)) {
                                resultForGetUserInfo.setOpenId(openId);
                            }
                        }
                        if (jsonObject.has("unionid")) {
                            String unionId = jsonObject.getString("unionid");
                            if (StringHelper.isNotEmptyText(unionId)) {
                                resultForGetUserInfo.setUnionId(unionId);
                            }
                        }
                        // The finished profile is handed to ShareUtil.
                        ShareUtil.getInstance().onResultForGetUserInfo(resultForGetUserInfo);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
            }
        }

        /**
         * Returns the first candidate encoding whose encode-and-decode round trip reproduces the
         * string. Names the platform does not support throw and are skipped, and the empty string
         * is returned when none matches.
         */
        private static String getcode(String str) {
            String[] encodes = new String[]{"", "", "", "", "", "", "", ""};
            String code;
            for (String encode : encodes) {
                try {
                    code = new String(str.getBytes(encode), encode);
                    if (str.equals(code)) {
                        return encode;
                    }
                } catch (Exception ex) {
                    // 不支持的编码，尝试下一个
                }
            }
            return "";
        }

        /**
         * Must be called before a code 2 message arrives; otherwise step 2 has no token to read.
         */
        public void setTokenResult(ResultForGetToken tokenResult) {
            this.tokenResult = tokenResult;
        }
    }

}
