/*
 * ImageSpan that records where its image came from, as a Uri, a URL string or a resource id,
 * depending on the constructor used. getSourceType and getSource resolve the source in the order
 * Uri, then URL, then resource id.
 */
package com.umeng.analytics.util.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * 自带获取源 ImageSpan
 */
public class SourcedImageSpan extends ImageSpan implements SourceMarker {

    public SourcedImageSpan(Context context, Bitmap bitmap, Uri uri) {
        super(context, bitmap);
        this.context = context;
        this.uri = uri;
    }

    public SourcedImageSpan(Context context, Bitmap b, String url) {
        super(context, b);
        this.context = context;
        this.url = url;
    }

    /**
     * The url is also passed to ImageSpan as its own source.
     */
    public SourcedImageSpan(Context context, Drawable drawable, String url) {
        super(drawable, url);
        this.context = context;
        this.url = url;
    }

    public SourcedImageSpan(Context context, int resourceId) {
        super(context, resourceId);
        this.context = context;
        this.resId = resourceId;
    }

    public SourcedImageSpan(Context context, Uri uri) {
        super(context, uri);
        this.context = context;
        this.uri = uri;
    }

    /**
     * Falls back to RES whenever uri and url are both null, including spans built from a drawable
     * with a null url, where resId is still 0.
     */
    public SourceType getSourceType() {
        if(uri != null) {
            return SourceType.URI;
        } else if (url != null) {
            return SourceType.URL;
        } else {
            return SourceType.RES;
        }
    }

    public int getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public String getSource() {
        if (uri != null) return uri.toString();
        if (url != null) return url;
        // A resource-backed span with id 42 returns "emoji|42".
        return "emoji|" + resId;
    }

    // 内部使用，用于判断
    private Context context;
    private int resId;
    private String url;
    private Uri uri;

    public enum SourceType {
        URI,
        URL,
        RES,
    }
}
