/*
 * Renders a picture widget into a bitmap sized by the config's widget size. toBitmap sets the
 * layer order, and each later call paints over the earlier ones: drawForeground draws a
 * placeholder and then either a solid colour or a downloaded image; drawBorder draws stickers;
 * drawBackground draws the user's text; drawText draws a photo frame on top. The method names do
 * not match what they draw, so the order in toBitmap is what matters. Each network image loads on
 * Dispatchers.IO, and a failed load skips only that layer. renderBitmap is a separate preview path
 * that draws only the placeholder and, at MIDDLE size, a fixed caption.
 */
package com.umeng.analytics.util.z0

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.TextPaint
import android.util.Size

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.extOriTitleSize
import cn.yq.days.model.extWidgetSize
import cn.yq.days.util.AppWidgetHelper
import cn.yq.days.widget.sticker.DrawableSticker

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widgetrender.WidgetRenderer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PicWidgetRenderer(val context: Context,val awConfig: AwWidgetConfig,mWidgetConfig: AwWidgetAttributeInfo): WidgetRenderer {

    val attributeInfo: AwWidgetAttributeInfo = mWidgetConfig

    @SuppressLint("CheckResult")
    override suspend fun drawBackground(canvas: Canvas) {
        val txtContent = attributeInfo.txtContent
        // Null or blank text draws nothing, so later layers still render normally.
        if (txtContent.isNullOrBlank()) return
        val sizeInfo = awConfig.extWidgetSize()
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = attributeInfo.txtColor
        // The base title size is scaled by txtSizeSpeed; for example, a base of 20 with a speed of
        // 1.5 gives 30.
        textPaint.textSize = awConfig.extOriTitleSize() * attributeInfo.txtSizeSpeed
        textPaint.isFakeBoldText = true
        // Leaves a 15dp margin on each side, which matches the 15dp translate below so the text
        // block sits centred horizontally.
        val width = sizeInfo.width - (15f.dpInt * 2)
        // 2 = centered, 3 = end-aligned, anything else = start-aligned
        val align = when (attributeInfo.txtAlignment) {
            2 -> Layout.Alignment.ALIGN_CENTER
            3 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        val staticLayout = makeTextStaticLayout(txtContent,textPaint,width,alignment = align, lineSpacingMultiplier = 1.1f)
        // Clamped so text taller than the widget starts at the top instead of above it; height 300
        // and layout 100 give 100, while layout 400 gives 0.
        val centerY = ((sizeInfo.height - staticLayout.height) / 2f).coerceAtLeast(0f)
        canvas.save()
        canvas.translate(15f.dp,centerY)
        staticLayout.draw(canvas)
        canvas.restore()
    }

    override suspend fun drawForeground(canvas: Canvas) {
        val sizeInfo = awConfig.extWidgetSize()
        // The placeholder is drawn first so the widget is never blank when neither a colour nor an
        // image is set.
        val defaultBitmap = ImageUtils.getBitmap(R.mipmap.default_picture_widget_bg)
        val resultBitmap = uniformScaleBitmap(defaultBitmap!!, Size(sizeInfo.width,sizeInfo.height))
        canvas.drawBitmap(ImageUtils.toRoundCorner(resultBitmap, AppWidgetHelper.itemSpacing, true),0f,0f,null)

        //图片链接
        val url = attributeInfo.bgUrl
        //模糊值
        val vagueValue = attributeInfo.bgVague
        //图层透明度
        val layerAlpha = attributeInfo.bgLayerAlpha
        //背景颜色
        val bgColor = attributeInfo.bgColor

        // A non-transparent colour wins: it draws a rounded rectangle, an optional dark overlay,
        // and returns, so bgUrl and bgVague are ignored.
        if (bgColor != Color.TRANSPARENT){
            val bm = GradientDrawable()
            bm.setBounds(0, 0, sizeInfo.width, sizeInfo.height)
            bm.setColor(bgColor)
            bm.setCornerRadius(AppWidgetHelper.itemSpacing)
            bm.draw(canvas)
            if (layerAlpha > 0f) {
                // layerAlpha becomes the alpha of black, so a larger value gives a darker tint
                // over the colour.
                val colorInt = ColorUtils.setAlphaComponent(Color.BLACK, layerAlpha)
                val bm1 = GradientDrawable()
                bm1.setBounds(0, 0, sizeInfo.width, sizeInfo.height)
                bm1.setColor(colorInt)
                bm1.setCornerRadius(AppWidgetHelper.itemSpacing)
                bm1.draw(canvas)
            }
            return
        }
        if (url.isNullOrEmpty())return
        // Glide's submit().get() blocks, so it runs on the IO dispatcher; any exception becomes
        // null, and this layer is then skipped.
        val bgBitmap = withContext(Dispatchers.IO){
            try {
                GlideApp.with(context).asBitmap().load(url).submit().get()
            }catch (e: Exception){
                null
            }
        }
        if (bgBitmap == null)return
        var bitmap: Bitmap? = uniformScaleBitmap(bgBitmap, Size(sizeInfo.width,sizeInfo.height))
        // Blur is applied only for a positive bgVague, at 0.4 scale with bgVague as the radius; if
        // blurring throws, the unblurred bitmap is kept.
        if (vagueValue > 0){
            try {
                bitmap = ImageUtils.fastBlur(bitmap,0.4f,vagueValue.toFloat())
            }catch (e: Exception){
            }
        }
        if (layerAlpha > 0f){
            val colorInt = ColorUtils.setAlphaComponent(Color.BLACK, layerAlpha)
            // The same black tint is painted onto the image bitmap itself before rounding, instead
            // of as a separate shape.
            bitmap = ImageUtils.drawColor(bitmap!!, colorInt)
        }
        canvas.drawBitmap(ImageUtils.toRoundCorner(bitmap, AppWidgetHelper.itemSpacing),0f,0f,null)
    }

    /**
     * Creates a fresh ARGB_8888 bitmap for each call; the four draw calls share this canvas in the
     * order shown.
     */
    override suspend fun toBitmap(): Bitmap {
        val sizeInfo = awConfig.extWidgetSize()
        val bitmap = Bitmap.createBitmap(sizeInfo.width,sizeInfo.height,Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawForeground(canvas)
        drawBorder(canvas)
        drawBackground(canvas)
        drawText(canvas)
        return bitmap
    }

    @SuppressLint("CheckResult")
    override suspend fun drawBorder(canvas: Canvas) {
        val stickerList = attributeInfo.stickerList
        if (stickerList.isNullOrEmpty())return
        for (sticker in stickerList){
            // Stickers without a URL are skipped; the rest load and draw one at a time, so later
            // stickers overlap earlier ones.
            val stickerUrl = sticker.stickerUrl ?: continue
            val drawable = withContext(Dispatchers.IO){
                try {
                    GlideApp.with(context).load(stickerUrl).submit().get()
                }catch (e: Exception){
                    null
                }
            }
            if (drawable != null){
                val drawableSticker = DrawableSticker(drawable)
                // The sticker's matrix is derived with awConfig, so position and scale follow the
                // current widget size.
                drawableSticker.setMatrix(sticker.getMatrix(awConfig))
                drawableSticker.draw(canvas)
            }
        }
    }

    @SuppressLint("CheckResult")
    override suspend fun drawText(canvas: Canvas) {
        // A missing frame, a null URL or an empty URL leaves the canvas as the earlier layers drew
        // it.
        val textContent = attributeInfo.photoFrame ?: return
        val sizeInfo = awConfig.extWidgetSize()
        val realUrl = textContent.realUrl ?: return
        if (realUrl.isEmpty())return

        val bitmap = withContext(Dispatchers.IO){
            try {
                // The frame is centre-cropped to exactly the widget size, so it is drawn at the
                // origin with an identity matrix.
                GlideApp.with(context).asBitmap().load(realUrl).transform(CenterCrop()).submit(sizeInfo.width,sizeInfo.height).get()
            }catch (e: Exception){
                null
            }
        }
        if (bitmap == null)return
        // A failure while rounding or drawing is swallowed, so the bitmap from the earlier layers
        // is still returned.
        try {
            val scaleBitmap = ImageUtils.toRoundCorner(bitmap, AppWidgetHelper.itemSpacing)
            canvas.drawBitmap(scaleBitmap,Matrix(),null)
        }catch (e: Exception){
        }
    }

    /**
     * Draws no user content, only the placeholder and a fixed sample caption.
     */
    override suspend fun renderBitmap(): Bitmap? {
        val sizeInfo = awConfig.extWidgetSize()
        val bitmap = Bitmap.createBitmap(sizeInfo.width,sizeInfo.height,Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        //背景
        val defaultBitmap = ImageUtils.getBitmap(R.mipmap.default_picture_widget_bg)
        val resultBitmap = uniformScaleBitmap(defaultBitmap!!, Size(sizeInfo.width,sizeInfo.height))
        canvas.drawBitmap(ImageUtils.toRoundCorner(resultBitmap, AppWidgetHelper.itemSpacing, true),0f,0f,null)

        //文字
        if (awConfig.toAwWidgetSize() == AwWidgetSize.MIDDLE){
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaint.color = Color.WHITE
            textPaint.textSize = awConfig.extOriTitleSize()
            val staticLayout = makeTextStaticLayout("在海边\t\t在傍晚\t\t在夏天",textPaint,sizeInfo.width)
            // Not clamped, unlike the text in drawBackground().
            val centerY = (sizeInfo.height - staticLayout.height) / 2f
            canvas.save()
            canvas.translate(0f,centerY)
            staticLayout.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }
}
