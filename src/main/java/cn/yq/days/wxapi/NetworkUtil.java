/*
 * Runs a GET on an I/O pool thread with one shared OkHttp client and posts the outcome to the
 * given handler as a message whose what is msgTag. On success the body is stored under result; a
 * missing body or any failure posts the same message with no data, so the handler must cope with
 * an absent result.
 */
package cn.yq.days.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求微信开放平台接口, 结果以 Message(what=msgTag, data.result=响应内容) 交给 handler
 */
public class NetworkUtil {

    private static final String TAG = "NetworkUtil";

    private static final OkHttpClient client = new OkHttpClient();

    public static void sendWxAPI(final Handler handler, final String url, final int msgTag) {
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(url).get().build();
                // try-with-resources closes the response once the body has been read.
                try (Response response = client.newCall(request).execute()) {
                    if (response.body() == null) {
                        handler.sendMessage(Message.obtain(handler, msgTag));
                        return;
                    }
                    Bundle data = new Bundle();
                    data.putString("result", response.body().string());
                    Message msg = Message.obtain(handler, msgTag);
                    msg.setData(data);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    Log.e(TAG, "sendWxAPI(),errMsg=" + e.getMessage());
                    handler.sendMessage(Message.obtain(handler, msgTag));
                }
            }
        });
    }
}
