/*
 * Decodes the given background url string into a nullable Bitmap using ImageUtils.
 */
package cn.yq.days.fragment

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils

fun loadBm(newBgUrl: String): Bitmap? {
    return ImageUtils.getBitmap(newBgUrl)
}
