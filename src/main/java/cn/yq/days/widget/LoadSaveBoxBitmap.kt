/*
 * Loads a background image URL into a bitmap sized to the box, or returns null when loading
 * throws.
 */
package cn.yq.days.widget

import android.graphics.Bitmap

import cn.yq.days.base.glide.GlideApp

internal suspend fun EventDetailDisplayModel1.loadSaveBoxBitmap(
    tempBgUrl: String?
): Bitmap? = try {
    // get() blocks the calling thread until Glide has decoded the image.
    GlideApp.with(context)
        .asBitmap()
        .load(tempBgUrl)
        .submit(EventDetailDisplayModel1.boxWidth.toInt(), EventDetailDisplayModel1.boxHeight.toInt())
        .get()
} catch (e: Exception) {
    e.printStackTrace()
    null
}
