package com.umeng.analytics.util.widget2

import android.graphics.Bitmap

object BitmapCropper {
    /**
     * Crops a bitmap to a specific aspect ratio (width:height) while maintaining the center.
     * The source bitmap is recycled unless it is itself returned.
     * @param src The source Bitmap to crop
     * @param targetWidth The *desired* output width ratio part (e.g., 16 in 16:9)
     * @param targetHeight The *desired* output height ratio part (e.g., 9 in 16:9)
     * @return Cropped Bitmap centered within the original, maintaining the target aspect ratio
     */
    fun cropToRatio(src: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val srcWidth = src.width
        val srcHeight = src.height
        // Ratios are height over width, so a larger value means a relatively taller shape.
        val srcRatio = srcHeight.toFloat() / srcWidth
        val targetRatio = targetHeight.toFloat() / targetWidth

        val cropX: Int
        val cropY: Int
        val cropWidth: Int
        val cropHeight: Int
        if (targetRatio - srcRatio > 0) {
            // Source is too wide, crop width horizontally
            cropWidth = srcHeight * targetWidth / targetHeight
            cropHeight = srcHeight
            cropX = (srcWidth - cropWidth) / 2 // Center horizontally
            cropY = 0
        } else {
            // Source is too tall, crop height vertically
            cropWidth = srcWidth
            // Integer math truncates: 1000x1000 at 16:9 gives cropHeight 1000*9/16 = 562 and cropY
            // (1000-562)/2 = 219.
            cropHeight = srcWidth * targetHeight / targetWidth
            cropX = 0
            cropY = (srcHeight - cropHeight) / 2 // Center vertically
        }
        val dstBitmap = Bitmap.createBitmap(src, cropX, cropY, cropWidth, cropHeight)
        // src is recycled only after the crop is created, unless the crop is src itself, and callers must not use src afterwards.
        if (dstBitmap !== src) src.recycle()
        return dstBitmap
    }

}
