/*
 * Downloads a list of image URLs in parallel and saves each one to the photo album, then reports
 * how many were saved. doInBackground starts one ImageDownloadTask per URL on the IO pool and
 * waits on a CountDownLatch sized to the list. Each task counts the latch down in onDone, and once
 * all have done so the tasks whose saved flag is set are tallied. onSuccess turns that count into
 * a success toast or a partial-failure toast.
 */
package com.umeng.analytics.util.bgupload;

import android.graphics.Bitmap;

import cn.yq.days.base.AppConstants;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.util.widget2.DateUtil;
import com.umeng.analytics.util.widget2.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImageSaveTask extends ThreadUtils.SimpleTask<Integer> {
    private final List<String> urls;

    public ImageSaveTask(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public Integer doInBackground() throws Throwable {
        // Sized to the URL count, so await returns only after every download task has finished. An
        // empty list gives a zero latch and a result of 0.
        CountDownLatch latch = new CountDownLatch(urls.size());
        List<ImageDownloadTask> taskList = new ArrayList<>();
        for (String string : urls) {
            ImageDownloadTask task = new ImageDownloadTask(string, latch);
            ThreadUtils.executeByIo(task);
            taskList.add(task);
        }
        latch.await();
        int count = 0;
        for (ImageDownloadTask task : taskList) {
            if (task.isSaved()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onSuccess(Integer result) {
        int count = urls.size();
        // count>0 covers the empty case: with no URLs and a result of 0, no toast is shown.
        // Example: with 5 URLs and 3 saved, the toast reports 3 succeeded and 2 failed.
        if (count>0 && count == result) {
            ToastHelper.INSTANCE.showSuccessToast("图片已保存至相册~");
        } else if (result < count) {
            String tips = String.format(DateUtil.getLocale(), "下载完成，成功%d张，失败%d张", result, count - result);
            ToastHelper.INSTANCE.showInfoToastWithDuration(tips, true);
        }
    }

    //Glide下载图片后，复制到相册
    public static class ImageDownloadTask extends ThreadUtils.SimpleTask<Bitmap> {

        private final String url;
        private final CountDownLatch latch;
        /**
         * Atomic because it is written by the task's callback and read by the thread waiting in
         * ImageSaveTask.
         */
        private final AtomicBoolean saved = new AtomicBoolean(false);

        public ImageDownloadTask(String url, CountDownLatch latch) {
            this.url = url;
            this.latch = latch;
        }


        @Override
        public Bitmap doInBackground() throws Throwable {
            // submit().get() blocks this IO thread until Glide has the full bitmap. A load failure
            // throws, which leaves saved false.
            return Glide.with(AppConstants.INSTANCE.getContext()).asBitmap().load(url).submit().get();
        }

        public boolean isSaved() {
            return saved.get();
        }

        @Override
        public void onSuccess(Bitmap result) {
            if (result != null) {
                // save2Album returns null when writing fails, so saved is true only for images
                // actually written as JPEG.
                saved.set(ImageUtils.save2Album(result, Bitmap.CompressFormat.JPEG) != null);
            }
        }

        @Override
        protected void onDone() {
            super.onDone();
            // The countdown is here rather than in onSuccess, so failed downloads also release the
            // latch and await cannot hang.
            latch.countDown();
        }
    }
}
