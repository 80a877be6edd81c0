/*
 * Renders a home-screen widget into an ARGB_8888 bitmap the size of widgetSize. With no config,
 * renderBitmap draws a rounded default picture and, for the 3x2 picture type, centred sample text.
 * With a config, toBitmap draws three layers on one canvas. drawForeground paints the default
 * picture, then either a solid colour or a loaded picture that may be blurred and dimmed.
 * drawBorder then paints stickers loaded by URL, each placed by its own matrix, and drawBackground
 * paints the text last so it sits on top. URL loads run on the IO dispatcher, and any exception
 * leaves that layer undrawn.
 */
package com.umeng.analytics.util.widgetrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.TextPaint
import android.util.Size

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo
import cn.yq.days.util.AppWidgetHelper
import cn.yq.days.widget.WidgetType
import cn.yq.days.widget.sticker.DrawableSticker

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description:文件说明：默认组件渲染工具
 */
class DefaultWidgetRenderer(val context:Context,val widgetSize: WidgetSizeInfo, val config: WidgetConfig?):WidgetRenderer {
    /**
     * A null config falls back to the placeholder rendering. Otherwise the call order is the layer
     * order, because each later draw paints over the pixels before it.
     */
    override suspend fun toBitmap(): Bitmap {
        if (config==null){
            return renderBitmap()
        }
        val bitImmutable = Bitmap.createBitmap(
            widgetSize.width,
            widgetSize.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitImmutable)
        // 1. 绘制背景图（背景色、图片、保护图层）
        drawForeground(canvas)
        // 2. 绘制贴纸列表
        drawBorder(canvas)
        // 3. 绘制文本层
        drawBackground(canvas)
        return bitImmutable
    }
    override suspend fun renderBitmap():Bitmap {
        val bitImmutable = Bitmap.createBitmap(
            widgetSize.width,
            widgetSize.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitImmutable)
        // The non-null assertion throws if the bundled resource cannot be decoded.
        var defBgBitmap =
            ImageUtils.getBitmap(R.mipmap.default_picture_widget_bg)!!
        defBgBitmap = uniformScaleBitmap(
            defBgBitmap,
            Size(
                widgetSize.width,
                widgetSize.height
            )
        )
        // The default picture is drawn with its corners rounded by itemSpacing so it matches the
        // rounded widget shape.
        canvas.drawBitmap(
            ImageUtils.toRoundCorner(
                defBgBitmap,
                AppWidgetHelper.itemSpacing, true
            ), 0f, 0f, null
        )
        // 2. 绘制文本层（根据模板类型决定图文混排布局）
        when (widgetSize.widgetType) {
            WidgetType.STYLE3x2_PIC -> {
                val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.WHITE
                    // The value from getPaddingForType for this widget type is used directly as
                    // the text size in pixels.
                    textSize = AppWidgetHelper.getPaddingForType(widgetSize.widgetType)
                }
                val textLayout = makeTextStaticLayout(
                    "在海边\t\t在傍晚\t\t在夏天", textPaint,
                    widthPx = widgetSize.width
                )
                // Centres the text block vertically: a widget 300 px high with a 60 px layout
                // gives textTop = 120. Nothing clamps this, so a layout taller than the widget
                // gets a negative top.
                val textHeight = textLayout.getHeight().toFloat()
                val textTop =
                    (widgetSize.height - textHeight) / 2
                // save/restore undoes the translate so later drawing on this canvas is not
                // shifted.
                canvas.save()
                canvas.translate(
                    0f,
                    textTop
                )
                // 绘制文字
                textLayout.draw(canvas)
                canvas.restore()
            }
            else -> {}
        }
        return bitImmutable
    }

    /**
     * 2. 绘制贴纸边框层（贴纸图片）
     */
    override suspend fun drawBorder(canvas: Canvas) {
        // A null config or a null sticker list is treated the same as an empty list.
        val stickerList = config?.stickerList?:
        emptyList()
        if (stickerList.isEmpty()){
            return
        }
        stickerList.forEach {
            val stickerUrl=it.stickerUrl
            if (stickerUrl==null){
                return@forEach
            }
            // submit().get() blocks until the load finishes, so it runs on the IO dispatcher.
            // Stickers load one after another, and a failed load only skips that sticker.
            val drawable = withContext(Dispatchers.IO) {
                try {
                    GlideApp.with(context)
                        .load(stickerUrl)
                        .submit()
                        .get()
                } catch (_: Exception) {
                    null
                }
            }
            if (drawable != null) {
                val drawableSticker = DrawableSticker(drawable)
                // The sticker's stored matrix decides where and how the drawable lands on the
                // canvas.
                drawableSticker.setMatrix(it.matrix)
                drawableSticker.draw(canvas)
            }
        }
    }

    /**
     * 1. 绘制背景层（默认背景、背景色或背景图片、遮罩层）
     */
    override suspend fun drawForeground(canvas: Canvas) {
        val config = config?:return
        // The default picture is always drawn first, so it still shows when there is no colour, no
        // URL or a failed load.
        var defBgBitmap =
            ImageUtils.getBitmap(R.mipmap.default_picture_widget_bg)!!
        defBgBitmap= uniformScaleBitmap(
            defBgBitmap,
            Size(
                widgetSize.width,
                widgetSize.height
            )
        )
        //绘制默认背景
        canvas.drawBitmap(
            ImageUtils.toRoundCorner(
                defBgBitmap,
                AppWidgetHelper.itemSpacing, true
            ), 0f, 0f, null
        )

        val bgUrl = config.bgUrl
        val bgVague = config.bgVague
        val bgLayerAlpha = config.bgLayerAlpha
        val bgColor = config.bgColor
        // 设置了背景色时只绘制纯色背景，不再加载背景图
        if (bgColor != 0) {
            val colorDrawable = GradientDrawable()
            colorDrawable.setBounds(0, 0, widgetSize.width, widgetSize.height)
            colorDrawable.setColor(bgColor)
            colorDrawable.cornerRadius = AppWidgetHelper.itemSpacing
            colorDrawable.draw(canvas)
            // bgLayerAlpha is the alpha of a black overlay; for example, 128 dims the colour with
            // half-opaque black.
            if (bgLayerAlpha > 0) {
                val layerDrawable = GradientDrawable()
                layerDrawable.setBounds(0, 0, widgetSize.width, widgetSize.height)
                layerDrawable.setColor(ColorUtils.setAlphaComponent(Color.BLACK, bgLayerAlpha))
                layerDrawable.cornerRadius = AppWidgetHelper.itemSpacing
                layerDrawable.draw(canvas)
            }
            return
        }
        // With neither a colour nor a URL, only the default picture remains.
        if (bgUrl.isNullOrEmpty()) {
            return
        }
        val bitmap = withContext(Dispatchers.IO) {
            try {
                    GlideApp.with(this@DefaultWidgetRenderer.context).asBitmap().load(bgUrl).submit().get()
            } catch (_: Exception) {
                null
            }
        }
        bitmap?.let {
            val bitImmutable = it
            var backBitmap: Bitmap? = bitImmutable
            backBitmap= uniformScaleBitmap(
                bitImmutable,
                Size(
                    widgetSize.width,
                    widgetSize.height
                )
            )
            // bgVague is the blur radius, applied at a 0.4 scale. If blurring throws, the
            // unblurred bitmap is kept.
            if (bgVague>0){
                try {
                    backBitmap= ImageUtils.fastBlur(backBitmap,0.4f,bgVague.toFloat())
                } catch (_: Exception) {
                }
            }
            if (bgLayerAlpha>0){
                // Applies the same black dimming overlay as the colour branch, this time onto the
                // bitmap itself.
                backBitmap= ImageUtils.drawColor(backBitmap!!,ColorUtils.setAlphaComponent(Color.BLACK,bgLayerAlpha))
            }
            canvas.drawBitmap(
                ImageUtils.toRoundCorner(
                    backBitmap,
                    AppWidgetHelper.itemSpacing
                ), 0f, 0f, null
            )
        }
    }

    /**
     * 3. 绘制组件文本层（文字、颜色、对齐方式）
     */
    override suspend fun drawBackground(canvas: Canvas) {
        val config = config?:return
        val txtContent = config.txtContent
        // Null or whitespace-only text draws nothing.
        if (txtContent.isNullOrBlank()) {
            return
        }
        val type = widgetSize.widgetType
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = config.txtColor
            // txtSizeSpeed scales the base size: a base of 40 px with a factor of 1.5 gives 60 px.
            textSize = AppWidgetHelper.getPaddingForType(type) * config.txtSizeSpeed
            isFakeBoldText = true
        }
        //两边各留15dp
        val widthPx = widgetSize.width - (15f.dpInt * 2)
        // 2 centres the text, 3 aligns it to the opposite edge, and every other value, including
        // 1, uses normal alignment.
        val textAlignment = when (config.txtAlignment) {
            2 -> Layout.Alignment.ALIGN_CENTER
            3 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        val staticLayout = makeTextStaticLayout(
            txtContent, textPaint, widthPx = widthPx,
            alignment = textAlignment, lineSpacingMultiplier = 1.1f
        )
        val textOffsetX = 15f.dp
        val textHeight = staticLayout.getHeight().toFloat()
        var textOffsetY = (widgetSize.height - textHeight) / 2f
        // The clamp makes text taller than the widget start at the top edge and overflow only at
        // the bottom.
        if (textOffsetY < 0) textOffsetY = 0f
        //画布坐标指向
        canvas.save()
        canvas.translate(
            textOffsetX,
            textOffsetY
        )
        // 绘制文字
        staticLayout.draw(canvas)
        canvas.restore()
    }
}
