/*
 * Returns a new ContentInfo.Builder preloaded with the given ContentInfo's fields.
 */
package com.umeng.analytics.util.V;

import android.view.ContentInfo;

public final class ContentInfoCopyBuilderFactory {
    public static ContentInfo.Builder create(ContentInfo info) {
        return new ContentInfo.Builder(info);
    }
}
