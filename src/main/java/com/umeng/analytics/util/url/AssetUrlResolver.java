package com.umeng.analytics.util.url;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Relative links are mapped into the app's assets. Links with a scheme go to the delegate, or are
 * returned unchanged when there is none.
 */
public class AssetUrlResolver extends UrlResolver {

    static final String ASSET_PREFIX = "https://android.asset/";
    static final String FILE_PREFIX = "file:///android_asset/";

    private final BaseUrlResolver resolver;
    private final UrlResolver delegate;

    public AssetUrlResolver() {
        this(null);
    }

    public AssetUrlResolver(@Nullable UrlResolver delegate) {
        this.resolver = new BaseUrlResolver(ASSET_PREFIX);
        this.delegate = delegate;
    }

    @NonNull
    public static AssetUrlResolver wrap(@Nullable UrlResolver delegate) {
        return new AssetUrlResolver(delegate);
    }

    @NonNull
    @Override
    public String resolve(@NonNull String link) {
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return resolver.resolve(link).replace(ASSET_PREFIX, FILE_PREFIX);
        } else if (delegate != null) {
            return delegate.resolve(link);
        }
        return link;
    }
}
