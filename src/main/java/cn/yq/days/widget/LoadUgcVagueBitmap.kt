/*
 * Loads the stored user-supplied background at box size but blurs it by a strength the caller
 * passes instead of the stored one. It returns null only when loading throws, and the unblurred
 * image when blurring throws.
 */
package cn.yq.days.widget

import android.graphics.Bitmap

import cn.yq.days.base.glide.GlideApp

import com.blankj.utilcode.util.ImageUtils

import kotlin.math.min

/**
 * 加载UGC图片并按模糊度处理
 */
fun EventDetailDisplayModel1.loadUgcVagueBitmap(vaguePro: Int): Bitmap? {
    var bitmap = try {
        GlideApp.with(context).asBitmap().load(backGroundSettingModel.ugcSourceUrl).submit(
            EventDetailDisplayModel1.boxWidth.toInt(), EventDetailDisplayModel1.boxHeight.toInt()
        ).get()
    } catch (e: Exception) {
        // This return exits the whole function, not just the try expression.
        return null
    }
    if (vaguePro <= 0) {
        return bitmap
    }
    try {
        bitmap = ImageUtils.fastBlur(bitmap, 0.4f, min(25f, vaguePro.toFloat()))
    } catch (e: Exception) {

    }
    return bitmap
}
