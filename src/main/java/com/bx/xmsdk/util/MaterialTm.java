/*
 * Requests material data over HTTP through HttpHelper and parses the response's data string with
 * Gson into MaterialBean objects, reporting through the nested callback interfaces.
 * loadMaterialData posts to /placeEnter and expects one JSON object, while loadMaterialDatas posts
 * to /getPlaceMaterials and expects a JSON array of objects. Transport errors pass straight
 * through. A null response, empty data, an empty result or a parse error becomes onFailure with a
 * local code and message. The class holds no state, so the two methods can be called in any order.
 */
package com.bx.xmsdk.util;

import android.text.TextUtils;

import com.bx.xmsdk.HttpConfig;
import com.bx.xmsdk.HttpHelper;
import com.bx.xmsdk.LogUtil;
import com.bx.xmsdk.RequestParams;
import com.bx.xmsdk.ResponseListener;
import com.bx.xmsdk.bean.MaterialBean;
import com.bx.xmsdk.bean.ResponsBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialTm {
    /**
     * 返回响应
     */
    public interface Callback {
        void onSuccess(MaterialBean data);

        /**
         * apiCode is either the HTTP layer's error code or "200" for a local empty-data or parse
         * problem.
         */
        void onFailure(String apiCode, String message);
    }
    /**
     * List variant used by loadMaterialDatas; its onFailure may also carry "201" for a parse
     * error.
     */
    public interface Callbacks {
        void onSuccess(ArrayList<MaterialBean> data);

        void onFailure(String apiCode, String message);
    }

    public void loadMaterialData(String appId, String pubId, Callback callback) {
        try {
            HttpHelper.request(HttpConfig.BASE_URL, "/placeEnter", RequestParams.placeEnterParams(appId, pubId),new ResponseListener() {

                @Override
                public void onSuccess(ResponsBean responsBean) {

                    try {
                        String materialJson = "";
                        if (responsBean != null) {
                            materialJson = responsBean.data;
                            LogUtil.log("MaterialTm",materialJson);
                        } else {
                            // A null response object is reported as a failure with code "200", not
                            // as a transport error.
                            callback.onFailure("200", "请求数据为空");
                            return;
                        }

                        // TextUtils.isEmpty treats both null and "" data as empty, which leads to
                        // the empty-JSON failure.
                        if (!TextUtils.isEmpty(materialJson)) {
                            Gson gson = new Gson();
                            MaterialBean data = gson.fromJson(materialJson,MaterialBean.class);

                            // Gson returns null when the data is the JSON literal null, which is
                            // reported as empty material.
                            if (data != null) {
                                if (callback != null)
                                    callback.onSuccess(data);
                                else
                                    LogUtil.log("MaterialTm", "回调未实现");
                            } else {
                                callback.onFailure("200", "素材为空，联系运营配置");
                            }
                        } else {
                            callback.onFailure("200", "请求数据json为空");
                        }
                    } catch (Exception e) {
                        // Any exception here, including one thrown from the caller's onSuccess, is
                        // reported as a parse failure with code "200".
                        callback.onFailure("200", "数据解析失败,请重试");
                    }

                }

                @Override
                public void onFailure(String errcode, String errmsg) {
                    // The HTTP layer's code and message are passed through unchanged.
                    if (callback != null)
                        callback.onFailure(errcode, errmsg);
                }
            });
        } catch (Exception e) {
            // An exception while starting the request is only printed, so the callback receives no
            // call at all.
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as loadMaterialData, but the data string must be a JSON array whose
     * elements each parse into their own MaterialBean.
     */
    public void loadMaterialDatas(String appId, String pubId, Callbacks callbacks) {
        try {
            HttpHelper.request(HttpConfig.BASE_URL, "/getPlaceMaterials", RequestParams.placeMaterialsParams(appId, pubId),new ResponseListener() {

                @Override
                public void onSuccess(ResponsBean responsBean) {
                    LogUtil.log("这里是responsBean" + responsBean);
                    try {
                        String materialJson = "";
                        if (responsBean != null) {
                            materialJson = responsBean.data;
                            LogUtil.log("MaterialTm",materialJson);
                        } else {
                            callbacks.onFailure("200", "请求数据为空");
                            return;
                        }

                        if (!TextUtils.isEmpty(materialJson)) {

                           JSONArray jsonArray = new JSONArray(materialJson);
                            ArrayList<MaterialBean> data = new ArrayList<>();
                            Gson gson = new Gson();

                            for (int i=0;i<jsonArray.length();i++){
                                // Each element is cast to JSONObject and re-serialized for Gson,
                                // so a non-object element such as a string or number throws
                                // ClassCastException, which is caught below.
                                MaterialBean materialBean = gson.fromJson(((JSONObject) jsonArray.get(i)).toString(),MaterialBean.class);
                                if (materialBean!=null)
                                    data.add(materialBean);
                            }

                            // An empty array gives an empty list and is reported as empty material
                            // rather than as success; for example, data "[]" has length 0 and ends
                            // here.
                            if (data.size()>0) {
                                callbacks.onSuccess(data);
                            } else {
                                callbacks.onFailure("200", "素材为空，联系运营配置");
                            }

                        } else {
                            callbacks.onFailure("200", "请求数据json为空");
                        }
                    } catch (JSONException | ClassCastException | JsonParseException e) {
                        e.printStackTrace();
                        callbacks.onFailure("201", "数据解析错误");
                    }

                }

                @Override
                public void onFailure(String errcode, String errmsg) {
                    if (callbacks != null)
                        callbacks.onFailure(errcode, errmsg);
                }
            });
        } catch (Exception e) {
            // As above, a failure to start the request is only printed and no callback method is
            // invoked.
            e.printStackTrace();
        }
    }
}
