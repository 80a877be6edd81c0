/*
 * Glide bitmap transformation that center-crops to the requested size, blurs when blurRadius is
 * above zero, and then rounds the corners by cornerRadius.
 */
package com.umeng.analytics.util.widgetrender

import android.graphics.Bitmap

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.kj.core.ext.dp

import java.security.MessageDigest

/**
 * 圆角&模糊
 */
class RoundedCornerTransformation(
    val cornerRadius: Float = 4f.dp,
    val blurRadius: Float = 0f
) :
    BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // When centerCrop hands back the input itself, a mutable copy is taken. The later
        // ImageUtils calls get true for recycling their input, so this keeps Glide's source bitmap
        // from being recycled.
        val centerCropBitmap: Bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
            .let { if (it === toTransform) it.copy(it.config ?: Bitmap.Config.ARGB_8888, true) else it }
        // With the default blurRadius of 0, the blur step is skipped.
        val blurBitmap = if (blurRadius > 0f) {
            ImageUtils.renderScriptBlur(centerCropBitmap, blurRadius, true)
        } else {
            centerCropBitmap
        }
        val cornerBitmap = ImageUtils.toRoundCorner(blurBitmap, cornerRadius, true)
        return cornerBitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
