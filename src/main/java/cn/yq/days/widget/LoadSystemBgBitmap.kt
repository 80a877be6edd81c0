/*
 * Decodes a bundled drawable resource with Glide at the EventDetailDisplayModel2 box size, then
 * blurs it by vagueProgress. get blocks the thread, so applyBgChange runs this on Dispatchers.IO.
 */
package cn.yq.days.widget

import android.graphics.Bitmap

import androidx.annotation.DrawableRes

import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.EventBackgroundSettingInfo

import com.blankj.utilcode.util.ImageUtils

import kotlin.math.min

suspend fun BackgroundSettingDisPlayViewModel2.loadSystemBgBitmap(
    @DrawableRes systemBgResID: Int,
    settingModel: EventBackgroundSettingInfo
): Bitmap? {
    return try {
        val bgUrlBitmap = GlideApp.with(context)
            .asBitmap()
            .load(systemBgResID)
            .submit(EventDetailDisplayModel2.boxWidthB, EventDetailDisplayModel2.boxHeightB)
            .get()
        val vagueProgress = settingModel.vagueProgress
        if (vagueProgress <= 0) {
            bgUrlBitmap
        } else {
            try {
                val ratio = 0.4f
                //radius越大，图片越模糊，范围是 0.1<=radius<=25
                val radius = min(vagueProgress.toFloat(), 25f)
                ImageUtils.fastBlur(bgUrlBitmap, ratio, radius)
            } catch (e: Exception) {
                bgUrlBitmap
            }
        }
    } catch (e: Exception) {
        null
    }
}
