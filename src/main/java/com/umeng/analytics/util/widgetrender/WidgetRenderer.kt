package com.umeng.analytics.util.widgetrender

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Size

import com.blankj.utilcode.util.ImageUtils

/**
 * 渲染器接口类
 */
interface WidgetRenderer {
    /**
     * 渲染接口
     */
    suspend fun renderBitmap(): Bitmap?

    /**
     * 渲染背景
     */
    suspend fun drawBackground(canvas: Canvas) {}

    /**
     * 渲染border
     */
    suspend fun drawBorder(canvas: Canvas)

    /**
     * 渲染文字
     */
    suspend fun drawText(canvas: Canvas) {}

    /**
     * 渲染前景
     */
    suspend fun drawForeground(canvas: Canvas)

    /**
     * 回收位图
     * @param recycleB the bitmap which will be recycled
     */
    fun recycleBitmap(recycleB: Bitmap) {
        // A bitmap already recycled is skipped, and any exception from recycle is only logged so
        // rendering can continue.
        if (recycleB.isRecycled) return
        try {
            recycleB.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 均匀缩放
     */
    fun uniformScaleBitmap(srcBitmap: Bitmap, size: Size, recycle: Boolean = false): Bitmap {
        val sourceWidth = srcBitmap.width
        val sourceHeight = srcBitmap.height
        val sx = size.width / (sourceWidth * 1f)
        val sy = size.height / (sourceHeight * 1f)
        // Taking the larger factor fills the target in both directions before cropping, e.g.
        // 200x100 into 100x100 gives sx 0.5, sy 1, scale 1.
        val scale = sx.coerceAtLeast(sy)
        // The recycle flag goes to both the scale and the clip, so when true neither srcBitmap nor
        // the intermediate scaled bitmap should be used afterwards.
        val scaledBitmap: Bitmap = ImageUtils.scale(srcBitmap, scale, scale, recycle)
        // Crops around the centre; in the example the x offset is (200 - 100) / 2 = 50, and
        // offsets are kept at zero or above.
        return ImageUtils.clip(
            scaledBitmap,
            ((scaledBitmap.width - size.width) / 2).coerceAtLeast(0),
            ((scaledBitmap.height - size.height) / 2).coerceAtLeast(0),
            size.width,
            size.height,
            recycle
        )
    }

    /**
     * make text static layout
     *
     * @param source             The text to be laid out.
     * @param textPaint          The base paint used for layout.
     * @param widthPx            The width in pixels.
     * @param ellipsize          The type of ellipsis to be applied.
     * @param ellipsizedWidth    The width to which this Layout is ellipsizing. If ellipsize
     * is not requested, you should pass the same value as `width`.
     * @param end                 Return the index of the last character to be laid out.
     * Pass [source.length] for the entire string.
     * @param alignment          The alignment of the text.
     * @param lineSpacingMultiplier The value by which each line's height is multiplied by to get its actual height.
     */
    fun makeTextStaticLayout(
        source: CharSequence,
        textPaint: TextPaint,
        //最大宽度 - 传入这个宽度文本会自动选择换行
        widthPx: Int,
        ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.MIDDLE,
        ellipsizedWidth: Int = widthPx,
        end: Int = source.length,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
        lineSpacingMultiplier: Float = 1f
    ): StaticLayout = StaticLayout.Builder.obtain(source, 0, end, textPaint, widthPx.coerceAtLeast(0))
        .setAlignment(alignment)
        .setEllipsize(ellipsize)
        .setLineSpacing(0f, lineSpacingMultiplier)
        .setEllipsizedWidth(ellipsizedWidth)
        .build()

    /**
     * 渲染位图
     */
    suspend fun toBitmap(): Bitmap?
}
