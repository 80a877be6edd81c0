/*
 * Encodes a bitmap as PNG bytes in memory, where the quality 100 has no effect, and recycles the
 * bitmap afterwards only when needRecycle is true.
 */
package cn.yq.days.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的图片工具
 */
public class WXUtil {

    /**
     * 把图片压成 PNG 字节(分享缩略图), needRecycle 为 true 时压完回收原图
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
