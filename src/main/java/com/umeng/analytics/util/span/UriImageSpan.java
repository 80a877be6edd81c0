/*
 * ImageSpan built from a bitmap that reports its Uri, converted to text, as its source.
 */
package com.umeng.analytics.util.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * 带标记 ImageSpan 用于设置时取出
 */
public class UriImageSpan extends ImageSpan {

    public UriImageSpan(Context context, Bitmap bitmap, Uri uri) {
        super(context, bitmap);
        this.uri = uri;
    }

    @Override
    public String getSource() {
        // A null uri makes this throw NullPointerException.
        return uri.toString();
    }

    private Uri uri;
}
