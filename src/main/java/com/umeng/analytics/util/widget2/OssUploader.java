/*
 * Gathers image URLs or picture records into a list for uploadUrls. It also uploads local image
 * files through HttpService, with a token fetched for the given OssModuleType's value. One shared
 * instance is created lazily through a holder class.
 */
package com.umeng.analytics.util.widget2;

import cn.yq.days.http.HttpService;
import cn.yq.days.model.OssModuleType;
import cn.yq.days.model.lover.LvPicture;

import com.umeng.analytics.util.upload.UploadCallback;
import com.umeng.analytics.util.notch.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class OssUploader {
    private final  String tag = "Lg_o_s_s_Helper";

    private static class InstanceHolder {
        private static final OssUploader INSTANCE = new OssUploader();
        static OssUploader getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static OssUploader getInstance() {
        return InstanceHolder.getInstance();
    }

    private OssUploader() {}

    public void uploadUrl(String url) {
        // Empty text is ignored; otherwise the URL becomes a one-element list.
        if (StringHelper.isEmptyText(url)) return;
        List<String> lst = new ArrayList<>();
        lst.add(url);
        uploadUrls(lst);
    }

    public void uploadUrls(List<String> urls) {
    }

    public void uploadPictures(List<LvPicture> pictures) {
        if (pictures == null || pictures.isEmpty()) return;
        List<String> urls = new ArrayList<>();
        // Skips null pictures and pictures without an image URL, and calls uploadUrls only if at
        // least one URL remains.
        for (LvPicture it : pictures) {
            if (it == null) continue;
            String url = it.getImgUrl();
            if (StringHelper.isEmptyText(url)) continue;
            urls.add(url);
        }
        if (urls.isEmpty()) return;
        uploadUrls(urls);
    }

    public void uploadPic(String filePath, UploadCallback callback, OssModuleType ossModuleType) throws RuntimeException {
        HttpService.INSTANCE.uploadPic2(filePath, HttpService.INSTANCE.getOssToken(ossModuleType.getValue()),callback);
    }

    /**
     * 根据本地图片路径获取远程图片路径
     */
    public String getRemoteUrl(String path, OssModuleType module) throws Exception {
        // Same upload as uploadPic but with no callback; the remote URL is read from the object
        // that uploadPic2 returns.
        return HttpService.INSTANCE.uploadPic2(path, HttpService.INSTANCE.getOssToken(module.getValue()), null).getUrl();
    }

}
