/*
 * Loads the current theme background as a box-sized bitmap and optionally blurs it, falling back
 * to the unblurred bitmap or to null.
 */
package cn.yq.days.widget

import android.graphics.Bitmap

import cn.yq.days.base.glide.GlideApp

import com.blankj.utilcode.util.ImageUtils

internal suspend fun EventDetailDisplayModel1.loadVagueBackgroundBitmap(
    vaguePro: Int
): Bitmap? = try {
    val bgShowModeInfo = backGroundSettingModel
    // A showMode of 0 picks the small theme URL, and any other value picks the big one.
    val url = if (bgShowModeInfo.showMode == 0) {
        bgShowModeInfo.serverThemeSmallUrl
    } else {
        bgShowModeInfo.serverThemeBigUrl
    }
    val bitmap = GlideApp.with(context)
        .asBitmap()
        .load(url)
        .submit(EventDetailDisplayModel1.boxWidth.toInt(), EventDetailDisplayModel1.boxHeight.toInt())
        .get()

    if (vaguePro <= 0) {
        bitmap
    } else {
        // The radius is capped at 25, so a vaguePro of 40 blurs with 25 while 10 stays 10; the
        // image is scaled by 0.4 for blurring.
        var vagueRadius = vaguePro.toFloat()
        if (vagueRadius > 25f) {
            vagueRadius = 25f
        }
        try {
            ImageUtils.fastBlur(bitmap, 0.4f, vagueRadius)
        } catch (ex: Exception) {
            bitmap
        }
    }
} catch (ex: Exception) {
    null
}
