package cn.yq.days.widget

import android.graphics.Bitmap

import cn.yq.days.base.glide.GlideApp

/**
 * Blocks until Glide decodes tempBgUrl at box size. Any exception returns null.
 */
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
