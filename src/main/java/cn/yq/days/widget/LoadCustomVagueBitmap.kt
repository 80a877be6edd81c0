/*
 * Loads the image at customUrl, sized to the shared box dimensions, and blurs it by the caller's
 * strength. It returns null only if loading throws.
 */
package cn.yq.days.widget

import android.graphics.Bitmap

import cn.yq.days.base.glide.GlideApp

import com.blankj.utilcode.util.ImageUtils

import kotlin.math.min

/**
 * 加载自定义图片并按模糊度处理
 */
fun EventDetailDisplayModel1.loadCustomVagueBitmap(customUrl: String?, vaguePro: Int): Bitmap? {
    var bitmap = try {
        GlideApp.with(context).asBitmap().load(customUrl).submit(
            EventDetailDisplayModel1.boxWidth.toInt(), EventDetailDisplayModel1.boxHeight.toInt()
        )
            .get()
    } catch (e: Exception) {
        return null
    }
    if (vaguePro <= 0) {
        return bitmap
    }
    try {
        // The radius is capped at 25, so a strength of 40 blurs as 25. If blurring throws, the
        // sharp bitmap is kept and returned.
        bitmap = ImageUtils.fastBlur(bitmap, 0.4f, min(25f, vaguePro.toFloat()))
    } catch (e: Exception) {

    }
    return bitmap
}
