/*
 * Loads a background image through Glide for either display model, blocking until the bitmap
 * arrives, and returns null when loading throws. The variant for view model 2 returns the raw
 * bitmap. The variant for model 1 also blurs it according to the saved vagueProgress.
 */
package cn.yq.days.widget

import android.graphics.Bitmap
import cn.yq.days.base.glide.GlideApp
import com.blankj.utilcode.util.ImageUtils
import kotlin.math.min

internal suspend fun BackgroundSettingDisPlayViewModel2.loadBackgroundBitmap(tempBgUrl: String?): Bitmap? {
    return try {
        (GlideApp.with(context)
            .asBitmap().load(tempBgUrl)
            .submit(EventDetailDisplayModel2.boxWidthB, EventDetailDisplayModel2.boxHeightB)
            .get())
    } catch (e: Exception) {
        e.printStackTrace();null
    }
}

/**
 * 加载背景图片
 */
fun EventDetailDisplayModel1.loadBackgroundBitmap(backgroundUrl: String?): Bitmap? {
    try {
        var bitmap = GlideApp.with(context).asBitmap().load(backgroundUrl).submit(
            EventDetailDisplayModel1.boxWidth.toInt(), EventDetailDisplayModel1.boxHeight.toInt()
        ).get()
        // A vagueProgress of zero or less skips blurring. Larger values become the blur radius,
        // capped at 25, so 10 blurs with radius 10 and 40 blurs with radius 25.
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
