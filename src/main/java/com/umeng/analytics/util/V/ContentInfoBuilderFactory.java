/*
 * Static factory returning a new ContentInfo.Builder for the given clip and source, forwarding
 * both unchanged.
 */
package com.umeng.analytics.util.V;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoBuilderFactory {
    public static ContentInfo.Builder create(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
