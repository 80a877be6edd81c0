/*
 * Saves bitmaps as PNG on a background IO thread, and builds copies of a bitmap with one uniform
 * alpha applied to every pixel.
 */
package com.umeng.analytics.util.widget2;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;

public class BitmapUtil {

    /**
     * 在IO线程中将图片以PNG格式保存到指定位置
     *
     * @param bitmap
     * @param targetPath
     */
    public static void saveBitmapAsync(Bitmap bitmap, String targetPath) {
        // Returns at once because the PNG write runs later on ThreadUtils' IO pool; the task keeps
        // the bitmap and reads it only when it runs.
        ThreadUtils.executeByIo(new SaveBitmapTask(bitmap, targetPath));
    }

    private static class SaveBitmapTask extends ThreadUtils.SimpleTask<Boolean>{
        private final Bitmap bitmap;
        private final String path;
        public SaveBitmapTask(Bitmap bitmap, String targetPath) {
            this.bitmap = bitmap;
            this.path = targetPath;
        }

        @Override
        public Boolean doInBackground() throws Throwable {
            return ImageUtils.save(bitmap,path, Bitmap.CompressFormat.PNG);
        }

        @Override
        public void onSuccess(Boolean result) {

        }
    }

    /**
     * 应用透明度到图片上
     * @param bmp 源图片
     * @param alpha 透明度,％
     * @return 处理后的图片
     */
    public static Bitmap applyAlpha(Bitmap bmp, int alpha) {
        int pixelNum = bmp.getWidth() * bmp.getHeight();
        int[] pixels = new int[pixelNum];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // Converts percent to a 0-255 channel value with integer division, e.g. 50 becomes
        // 50*255/100 = 127.
        alpha = alpha * 255 / 100;
        for (int i = 0; i < pixels.length; i++) {
            // Replaces each pixel's alpha byte outright and keeps its RGB bits, so any existing
            // per-pixel transparency is lost.
            pixels[i] = (alpha << 24) | (pixels[i] & 0x00FFFFFF);
        }

        return Bitmap.createBitmap(pixels, bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
