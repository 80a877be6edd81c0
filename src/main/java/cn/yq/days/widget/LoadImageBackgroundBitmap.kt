/*
 * Loads the image at imgUrl, sized to the box, and blurs it by the stored background blur progress
 * rather than by a parameter. Any load error returns null, while a blur error keeps the unblurred
 * image.
 */
package cn.yq.days.widget

import android.graphics.Bitmap

import cn.yq.days.base.glide.GlideApp

import com.blankj.utilcode.util.ImageUtils

import kotlin.math.min

/**
 * 加载图片作为背景
 */
fun EventDetailDisplayModel1.loadImageBackgroundBitmap(imgUrl: String?): Bitmap? {
    try {
        var bitmap = GlideApp.with(context).asBitmap().load(imgUrl).submit(
            EventDetailDisplayModel1.boxWidth.toInt(), EventDetailDisplayModel1.boxHeight.toInt()
        ).get()
        val vagueProgress = backGroundSettingModel.vagueProgress
        // A progress of 0 or below skips blurring entirely.
        if (vagueProgress <= 0) {
            return bitmap
        }
        try {
            // The bitmap is scaled by 0.4 before blurring, and the radius is capped at 25, so 12
            // stays 12 and 30 becomes 25.
            bitmap = ImageUtils.fastBlur(bitmap, 0.4f, min(25f, vagueProgress.toFloat()))
        } catch (e: Exception) {

        }
        return bitmap
    } catch (js: Exception) {
        return null
    }
}
