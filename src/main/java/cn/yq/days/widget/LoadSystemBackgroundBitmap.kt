/*
 * Loads a built-in background by resource ID at box size and blurs it, in two overloads: one reads
 * the blur strength from the stored background settings, the other takes it as an argument. Both
 * return null on load failure and the unblurred image on blur failure.
 */
package cn.yq.days.widget

import android.graphics.Bitmap
import cn.yq.days.base.glide.GlideApp
import com.blankj.utilcode.util.ImageUtils
import kotlin.math.min

/**
 * 加载内置背景
 */
fun EventDetailDisplayModel1.loadSystemBackgroundBitmap(systemBgThemeRes: Int): Bitmap? {
    try {
        // get() blocks the calling thread until Glide finishes, so this must not run on the main
        // thread.
        var bitmap = GlideApp.with(context).asBitmap().load(systemBgThemeRes).submit(
            EventDetailDisplayModel1.boxWidth.toInt(), EventDetailDisplayModel1.boxHeight.toInt()
        ).get()
        val vagueProgress = backGroundSettingModel.vagueProgress
        if (vagueProgress <= 0) {
            return bitmap
        }
        try {
            bitmap = ImageUtils.fastBlur(bitmap, 0.4f, min(25f, vagueProgress.toFloat()))
        } catch (e: Exception) {

        }
        return bitmap
    } catch (e: Exception) {
        return null
    }
}

internal suspend fun EventDetailDisplayModel1.loadSystemBackgroundBitmap(
    systemBgResID: Int,
    vaguePro: Int
): Bitmap? = try {
    // Each branch below is the value of the try expression, and the outer catch turns any load
    // exception into null.
    val bitmap = GlideApp.with(context)
        .asBitmap()
        .load(systemBgResID)
        .submit(EventDetailDisplayModel1.boxWidth.toInt(), EventDetailDisplayModel1.boxHeight.toInt())
        .get()

    if (vaguePro <= 0) {
        bitmap
    } else {
        // Same cap as min(25f, …): 30 becomes 25, and 12 stays 12.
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
