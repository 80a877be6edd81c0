/*
 * Resolves links against a base URL using java.net.URL relative resolution, so a relative link
 * joins the base path and an absolute link replaces it. If the base string fails to parse, baseUrl
 * is null and every link is returned unchanged. A link that cannot be combined with the base is
 * also returned as given.
 */
package com.umeng.analytics.util.url;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;

public class BaseUrlResolver extends UrlResolver {
    private final URL baseUrl;

    public BaseUrlResolver(@NonNull String url) {
        baseUrl = parseUrl(url);
    }

    public BaseUrlResolver(@NonNull URL url) {
        baseUrl = url;
    }

    @NonNull
    public static BaseUrlResolver create(@NonNull String url) {
        return new BaseUrlResolver(url);
    }

    public static BaseUrlResolver fromUrl(@NonNull URL url) {
        return new BaseUrlResolver(url);
    }

    @Nullable
    private static URL parseUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @NonNull
    @Override
    public String resolve(@NonNull String link) {
        if (this.baseUrl != null) {
            try {
                return new URL(this.baseUrl, link).toString();
            } catch (MalformedURLException ignored) {
                ignored.printStackTrace();
            }
        }
        return link;
    }
}
