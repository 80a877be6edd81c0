/*
 * Picks the first non-empty path in this order: compressed, then cropped, then the Android Q copy,
 * then the original; returns null if none.
 */
package com.umeng.analytics.util.widgetbg

import com.luck.picture.lib.entity.LocalMedia

fun LocalMedia.getPreferredPath(): String? {
    val path1 = if (isCompressed && !compressPath.isNullOrEmpty()) {
        compressPath
    } else if (isCut && !cutPath.isNullOrEmpty()) {
        cutPath
    } else if (!androidQToPath.isNullOrEmpty()) {
        androidQToPath
    } else {
        if (path.isNullOrBlank()) null else path
    }
    return path1
}
