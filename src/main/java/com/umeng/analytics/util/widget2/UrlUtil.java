package com.umeng.analytics.util.widget2;

public class UrlUtil {

    /**
     * True when the address is already a network (http or https) URL, i.e. nothing needs to be
     * uploaded first.
     */
    public static boolean isNetworkUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
