/*
 * Loads the user-supplied background whose URL is stored in the background settings, sized to the
 * box, and blurs it by the stored blur progress capped at 25. A load failure returns null, and a
 * blur failure keeps the original image.
 */
package cn.yq.days.widget

import android.graphics.Bitmap

import cn.yq.days.base.glide.GlideApp

import com.blankj.utilcode.util.ImageUtils

import kotlin.math.min

/**
 * 加载UGC图片作为背景
 */
fun EventDetailDisplayModel1.loadUgcBackgroundBitmap(): Bitmap? {
    try {
        var bitmap = GlideApp.with(context).asBitmap().load(
            backGroundSettingModel.ugcSourceUrl
        ).submit(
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
