/*
 * Renders a home-screen countdown widget for one RemindEvent into a Bitmap sized by
 * WidgetSizeInfo. toBitmap paints layers in order on one Canvas: the theme's brand backing first,
 * then either the event's own background (when no WidgetConfig is given) or the configured
 * background, then sticker drawables, then the text block. The text step uses the given
 * WidgetConfig, or builds a default one with loadWidgetConfig. It then picks a three-row countdown
 * layout for STYLE2X2 and a title-plus-day-count layout for every other type. renderBitmap is a
 * separate path that draws a fixed placeholder prompting the user to add an event. Images are
 * loaded through Glide on Dispatchers.IO, so the drawing methods are suspend functions.
 */
package com.umeng.analytics.util.widgetrender

import com.umeng.analytics.util.ext.getTextColorForBackground

import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Size

import androidx.core.content.ContextCompat

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo
import cn.yq.days.util.AppWidgetHelper
import cn.yq.days.widget.WidgetType
import cn.yq.days.widget.sticker.DrawableSticker

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.kj.core.ext.dp
import com.umeng.analytics.util.theme.ThemeFactory

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * With remindEvent null, every event-dependent drawing step returns at once, so toBitmap yields a
 * transparent bitmap carrying only the stickers from widgetConfig. With widgetConfig null, both
 * the background choice and the text settings are derived from the event instead.
 */
class WidgetRenderer2(
    val context: Context,
    val remindEvent: RemindEvent?,
    val widgetSize: WidgetSizeInfo,
    val widgetConfig: WidgetConfig? = null
) : WidgetRenderer {


    // ---------------------------------------------------------
    // 绘制品牌背景层
    // ---------------------------------------------------------
    private fun drawBrandBackground(canvas: Canvas) {
        // Without an event there is no brand to look up, so nothing is drawn. The theme comes from
        // brandName. Its root drawable is stretched over the whole widget before the flag image is
        // laid on top at the origin.
        val value = remindEvent ?: return
        val previewTheme = ThemeFactory.INSTANCE.getThemeByForm(value.brandName)
        val previewDrawable = ContextCompat.getDrawable(context, previewTheme.widgetRootBg)
        // The flag image is drawn inside this apply block, so when the theme's root drawable
        // cannot be resolved the flag is skipped as well.
        previewDrawable?.apply {
            // 设置位块
            setBounds(0, 0, widgetSize.width, widgetSize.height)
            draw(canvas)
            val pic = ImageUtils.getBitmap(previewTheme.widgetBgFlag)
            // The image is sized by uniformScaleBitmap to the widget and rounded with the itemSpacing radius.
            val roundBitmap1 = ImageUtils.toRoundCorner(
                uniformScaleBitmap(
                    pic,
                    Size(widgetSize.width, widgetSize.height)
                ), AppWidgetHelper.itemSpacing.toFloat(), true
            )
            canvas.drawBitmap(roundBitmap1, 0f, 0f, null)
            // The rounded bitmap goes to recycleBitmap after it is drawn and is not used again here.
            recycleBitmap(roundBitmap1)
        }

    }

    /**
     * 绘制天数标签，带背景
     */
    private fun drawDayCountLabel(
        configInfo: WidgetConfig,
        widgetSizeInfo: WidgetSizeInfo,
        mCanvas: Canvas
    ) {
        // Builds two text rows, the event title and the day count, and places them by
        // txtAlignment. Values 1–3 put the title above the count and 4–6 put the count above the
        // title, with left, centre and right in each triple. Unless the event is today, a rounded
        // '天' badge is then drawn to the right of the count.
        val value = remindEvent ?: return

        val widgetType = widgetSizeInfo.widgetType

        val status = value.getTitleWithStatus()


        // A negative count and a positive one of the same size render the same string, because abs
        // drops the sign. Only exactly 0 becomes the word for today.
        val dayCount = value.differDayCount
        // 获取距离文本
        val differDayCount = run {
            if (dayCount == 0) {
                "今天"
            } else {
                abs(dayCount).toString()
            }
        }
        // 创建画笔
        // 文字画笔
        val txtPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            // The alpha is stored as a percentage, so dividing by 100 gives the 0..1 fraction that
            // ColorUtils.setAlphaComponent takes; for example, 50 gives half opacity.
            color = ColorUtils.setAlphaComponent(
                configInfo.txtColor,
                (configInfo.txtColorAlpha / 100f)
            )
            // 获取文字大小乘以比例系数
            textSize = AppWidgetHelper.getPaddingForType(widgetType) * configInfo.txtSizeSpeed
            isFakeBoldText = true
        }

        // 距离画笔
        val daysPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            // The count shares the title's colour but takes its size from getIconSizeForType, so
            // txtSizeSpeed scales both rows together.
            color = ColorUtils.setAlphaComponent(
                configInfo.txtColor,
                (configInfo.txtColorAlpha / 100f)
            )
            // 获取文字大小乘以比例系数
            textSize = AppWidgetHelper.getIconSizeForType(widgetType) * configInfo.txtSizeSpeed
            isFakeBoldText = true
        }

        // 计算可用宽度
        var availableWidth = (widgetSizeInfo.width.toFloat() - AppWidgetHelper.textSizeSmall * 2)
        // 计算可用高度
        val height = widgetSizeInfo.height
        // 当小组件背景色为透明色、背景图片为空并且背景资源为空时，减去最大宽度
        if (configInfo.bgColor == Color.TRANSPARENT && configInfo.bgUrl.isNullOrEmpty() && getBackgroundResId(
                value
            ) == -1
        ) {
            // 减去最大宽度
            availableWidth -= AppWidgetHelper.maxWidthDp
        }
        // titleTransY scales the vertical free space, with 0 at the top and 1 at the bottom.
        // titleTransX scales the horizontal free space the same way, except that exactly 0 means
        // centring within availableTitleWidth (see horCenterOffset).
        val titleTransX = configInfo.txtTitleTransX
        val titleTransY = configInfo.txtTitleTransY
        val availableTitleWidth = availableWidth
        // When the title is wider than the room, breakText counts the characters that fit in the
        // room minus the width of '…', and the ellipsis is appended. For example, room 200 with an
        // ellipsis 12 wide keeps the characters fitting in 188. A title that fits is used
        // unchanged.
        val measureTitleWidth = txtPaint.measureText(status)
        val actualTitleWidth = measureTitleWidth.coerceAtMost(availableTitleWidth)
        val titleText = if (measureTitleWidth > availableTitleWidth) {
            val indicatorText = "…"
            // 需要截断文本
            val availableWidthForText = (actualTitleWidth - txtPaint.measureText(indicatorText))
            status.take(
                measureTruncatedLength(
                    txtPaint, availableWidthForText, status
                )
            ) + indicatorText
        } else {
            status
        }
        // 计算标题布局
        val daysStaticLayout = makeTextStaticLayout(
            titleText, txtPaint,
            actualTitleWidth.toInt()
        )
        // 计算距离布局
        val daysTextStaticLayout = makeTextStaticLayout(differDayCount, daysPaint, daysPaint.measureText(differDayCount).toInt())
        // 创建背景
        val dayCountBgDrawable = GradientDrawable().apply {
            // The badge is filled with the text colour at the text alpha, sized textSizeLarge wide
            // by textSizeMedium tall, with 3dp corners. The '天' drawn on it takes the contrasting
            // colour chosen below.
            val txtColor = ColorUtils.setAlphaComponent(configInfo.txtColor, configInfo.txtColorAlpha / 100f)
            setBounds(
                0, 0, AppWidgetHelper.textSizeLarge.toInt(),
                AppWidgetHelper.textSizeMedium.toInt()
            )
            setColor(txtColor)
            cornerRadius = 3f.dp
        }
        // 创建天文字画笔
        val dayPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 10f.dp
            // 根据不透明度获取文字和背景颜色
            if (configInfo.txtColor == -1 && configInfo.txtColorAlpha == 100) {
                // -1 is the int value of opaque white, so only fully opaque white text gets a
                // black '天' on its white badge. Every other colour or alpha gets white.
                color = Color.BLACK
            } else {
                color = Color.WHITE
            }
        }
        // 天字
        val dayStaticLayout = makeTextStaticLayout("天", dayPaint, AppWidgetHelper.textSizeLarge.toInt())

        // 天字居中偏移量
        val dayTextOffset = (AppWidgetHelper.textSizeLarge - dayStaticLayout.width) / 2f


        // daysStaticLayout holds the title and daysTextStaticLayout holds the day count. Their
        // widths and heights drive every offset computed below.
        val titleStaticLayoutHeight = daysStaticLayout.height
        val titleStaticLayoutWidth = daysStaticLayout.width
        val daysTextStaticLayoutWidth = daysTextStaticLayout.width
        val daysTextStaticLayoutHeight = daysTextStaticLayout.height

        // isToday is read from the display string, so it is true exactly when differDayCount was
        // 0.
        val isToday = differDayCount == "今天"

        // 天标签的宽度加间距
        val alignLeftWidth = if (!isToday) {
            // Only a numeric count reserves room for the badge. Its width plus lineSpacing is
            // added beside the number when the block is measured and aligned.
            AppWidgetHelper.textSizeLarge + AppWidgetHelper.lineSpacing
        } else {
            0f
        }
        val textHeight = if (!isToday) {
            // The count row is made at least as tall as the badge, so the badge, centred on the
            // number, fits inside the row height used for vertical spacing.
            daysTextStaticLayoutHeight.coerceAtLeast(AppWidgetHelper.textSizeMedium.toInt())
        } else {
            daysTextStaticLayoutHeight
        }
        // 标题与距离之间的间距
        val paddingSpace = (height - titleStaticLayoutHeight - textHeight) * configInfo.txtPaddingPro
        // txtPaddingPro spreads the leftover height between the rows: 0 stacks them, and 1 makes
        // the block fill the full height. Example: height 200, title 30, count 50 and pro 0.5 give
        // a gap of 60 and a totalHeight of 140.
        val totalHeight = titleStaticLayoutHeight + textHeight + paddingSpace
        // The block is as wide as its wider row, and the count row's width includes the badge
        // space.
        val totalWidth =
            titleStaticLayoutWidth.coerceAtLeast((daysTextStaticLayoutWidth + alignLeftWidth).toInt())
        // 文字水平可偏移
        val remainingX = (widgetSizeInfo.width - AppWidgetHelper.textSizeSmall * 2 - totalWidth) * titleTransX
        // 水平居中偏移
        val horCenterOffset =
            if (titleTransX == 0f)
                (availableTitleWidth - totalWidth) / 2f
            else {
                0f
            }
        var dayCountTextY = 0f
        var dayCountTextX = 0f
        // Each case wraps every row in save/translate/restore, so the translations never
        // accumulate. X example for alignment 1: width 300, textSizeSmall 10, totalWidth 100 and
        // titleTransX 0.5 give remainingX (300-20-100)*0.5 = 90 and horCenterOffset 0, so both
        // rows start at x 100.
        when (configInfo.txtAlignment) {
            1 -> {
                mCanvas.save()
                dayCountTextX = remainingX + horCenterOffset + AppWidgetHelper.textSizeSmall
                dayCountTextY = (height - totalHeight) * titleTransY
                mCanvas.translate(
                    dayCountTextX,
                    dayCountTextY
                )
                daysStaticLayout.draw(mCanvas)
                mCanvas.restore()
                mCanvas.save()
                dayCountTextX = remainingX + horCenterOffset + AppWidgetHelper.textSizeSmall
                dayCountTextY = dayCountTextY + titleStaticLayoutHeight + paddingSpace
                mCanvas.translate(dayCountTextX, dayCountTextY)
                daysTextStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            // Centre alignment adds half the difference between the block width and each row's own
            // width (badge space included for the count), so a narrower row sits in the middle of
            // the block.
            2 -> {
                mCanvas.save()
                dayCountTextX =
                    remainingX + horCenterOffset + ((totalWidth - titleStaticLayoutWidth) / 2f) + AppWidgetHelper.textSizeSmall
                dayCountTextY = (height - totalHeight) * titleTransY
                mCanvas.translate(dayCountTextX, dayCountTextY)
                daysStaticLayout.draw(mCanvas)
                mCanvas.restore()
                mCanvas.save()
                dayCountTextX =
                    remainingX + horCenterOffset + ((totalWidth - (daysTextStaticLayoutWidth + alignLeftWidth)) / 2f) + AppWidgetHelper.textSizeSmall

                dayCountTextY = dayCountTextY + titleStaticLayoutHeight + paddingSpace
                mCanvas.translate(dayCountTextX, dayCountTextY)
                daysTextStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            // Right alignment adds the full width difference, so every row ends at the block's
            // right edge.
            3 -> {
                mCanvas.save()
                dayCountTextX =
                    remainingX + horCenterOffset + (totalWidth - titleStaticLayoutWidth) + AppWidgetHelper.textSizeSmall
                dayCountTextY = (height - totalHeight) * titleTransY
                mCanvas.translate(dayCountTextX, dayCountTextY)
                daysStaticLayout.draw(mCanvas)
                mCanvas.restore()
                mCanvas.save()
                dayCountTextX =
                    remainingX + horCenterOffset + totalWidth - (daysTextStaticLayoutWidth + alignLeftWidth) + AppWidgetHelper.textSizeSmall
                dayCountTextY = dayCountTextY + titleStaticLayoutHeight + paddingSpace
                mCanvas.translate(dayCountTextX, dayCountTextY)
                daysTextStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            // Cases 4–6 draw the count first and the title beneath it. dayCountTextX/Y are set to
            // the count's position and left unchanged for the title, because the badge step after
            // the when reads them.
            4 -> {
                mCanvas.save()
                dayCountTextX = remainingX + horCenterOffset + AppWidgetHelper.textSizeSmall
                dayCountTextY = (height - totalHeight) * titleTransY
                mCanvas.translate(dayCountTextX, dayCountTextY)
                daysTextStaticLayout.draw(mCanvas)
                mCanvas.restore()

                mCanvas.save()
                mCanvas.translate(
                    remainingX + horCenterOffset + AppWidgetHelper.textSizeSmall,
                    daysTextStaticLayoutHeight + dayCountTextY + paddingSpace
                )
                daysStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            5 -> {
                mCanvas.save()
                // 更新日期位置
                dayCountTextX =
                    remainingX + horCenterOffset + ((totalWidth - (daysTextStaticLayoutWidth + alignLeftWidth)) / 2f) + AppWidgetHelper.textSizeSmall
                dayCountTextY = (height - totalHeight) * titleTransY
                mCanvas.translate(dayCountTextX, dayCountTextY)
                daysTextStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                // 更新文字位置
                mCanvas.save()
                mCanvas.translate(
                    remainingX + horCenterOffset + ((totalWidth - titleStaticLayoutWidth) / 2f) + AppWidgetHelper.textSizeSmall,
                    textHeight + dayCountTextY + paddingSpace
                )
                daysStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
            }

            6 -> {
                mCanvas.save()
                // 更新日期位置
                dayCountTextX =
                    remainingX + horCenterOffset + (totalWidth - (daysTextStaticLayoutWidth + alignLeftWidth)) + AppWidgetHelper.textSizeSmall
                dayCountTextY = (height - totalHeight) * titleTransY
                mCanvas.translate(dayCountTextX, dayCountTextY)
                daysTextStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                // 更新文字位置
                mCanvas.save()
                mCanvas.translate(
                    remainingX + horCenterOffset + (totalWidth - titleStaticLayoutWidth) + AppWidgetHelper.textSizeSmall,
                    textHeight + dayCountTextY + paddingSpace
                )
                daysStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
            }
        }
        // 如果有天的话，文字后绘制天背景
        if (!isToday) {
            // After the when, dayCountTextX/Y hold the count's top-left in every case. The badge
            // therefore starts lineSpacing to the right of the number and is centred vertically on
            // its height. With a txtAlignment outside 1..6, no rows are drawn and both coordinates
            // stay 0.
            mCanvas.save()
            mCanvas.translate(
                dayCountTextX + daysTextStaticLayoutWidth + AppWidgetHelper.lineSpacing,
                dayCountTextY + (daysTextStaticLayoutHeight - AppWidgetHelper.textSizeMedium) / 2f
            )
            dayCountBgDrawable.draw(mCanvas)
            mCanvas.restore()
            mCanvas.save()
            // dayTextOffset centres '天' horizontally inside the badge, and the same amount is
            // added to the vertical position as well.
            mCanvas.translate(
                dayCountTextX + daysTextStaticLayoutWidth + AppWidgetHelper.lineSpacing + dayTextOffset,
                dayCountTextY + (daysTextStaticLayoutHeight - AppWidgetHelper.textSizeMedium) / 2f + dayTextOffset
            )
            dayStaticLayout.draw(mCanvas)
            mCanvas.restore() // Restore the canvas state
        }

    }


    /**
     * Draws the text layer. When no WidgetConfig was supplied, a default one is built from the
     * event on every call. STYLE2X2 gets the three-row countdown layout, and every other type gets
     * the title-and-count label.
     */
    override suspend fun drawBackground(canvas: Canvas) {
        val value = remindEvent ?: return
        val configInfo = widgetConfig ?: loadWidgetConfig(context, widgetSize.widgetId, value, widgetSize)
        if (widgetSize.widgetType == WidgetType.STYLE2X2) {
            drawCountdownDetails(configInfo, widgetSize, canvas)
        } else {
            drawDayCountLabel(configInfo, widgetSize, canvas)
        }
    }

    /**
     * Paints the background layers, each over the last: the brand backing first, then the
     * event-driven background when no config exists, otherwise the config-driven one.
     */
    override suspend fun drawForeground(canvas: Canvas) {
        drawBrandBackground(canvas)
        if (widgetConfig == null) {
            drawDynamicBackground(canvas)
        } else {
            drawStaticBackground(canvas)
        }
    }

    /**
     * Later calls paint over earlier ones, so backgrounds go first, stickers over them, and text
     * last on top. A fresh ARGB_8888 bitmap starts transparent, so any area no layer covers stays
     * see-through.
     */
    override suspend fun toBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(widgetSize.width, widgetSize.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawForeground(canvas)
        drawBorder(canvas)
        drawBackground(canvas)
        return bitmap
    }

    /**
     * Passes straight through to the WidgetRenderer implementation. Calls in this class that pass
     * only text, paint and width rely on the parameter defaults declared there.
     */
    override fun makeTextStaticLayout(
        text: CharSequence,
        textPaint: TextPaint,
        textWidth: Int,
        ellipsize: TextUtils.TruncateAt,
        ellipsizedWidth: Int,
        maxLines: Int,
        alignment: Layout.Alignment,
        lineSpacingMultiplier: Float
    ): StaticLayout {
        return super.makeTextStaticLayout(
            text,
            textPaint,
            textWidth,
            ellipsize,
            ellipsizedWidth,
            maxLines,
            alignment,
            lineSpacingMultiplier
        )
    }

    /**
     * Stickers come only from a supplied WidgetConfig; with no config or an empty list, nothing is
     * drawn.
     */
    override suspend fun drawBorder(canvas: Canvas) {
        val stickerList = widgetConfig?.stickerList
            ?: listOf()
        if (stickerList.isEmpty()) return
        stickerList.forEach { data ->
            data.stickerUrl?.let { url ->
                val drawable = withContext(Dispatchers.IO) {
                    // Images are fetched one after another with Glide's blocking get on the IO
                    // dispatcher. A sticker whose URL is null or whose load throws is skipped, and
                    // the rest still draw.
                    try {
                        GlideApp.with(context)
                            .load(url)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        null
                    }
                }
                drawable?.let {
                    val drawableSticker = DrawableSticker(it)
                    // The sticker's saved matrix is handed to DrawableSticker before drawing, so
                    // placement on this canvas comes entirely from that matrix.
                    drawableSticker.matrix = data.matrix
                    drawableSticker.draw(canvas)
                }
            }
        }

    }

    /**
     * Delegates to the WidgetRenderer implementation; toBitmap in this class does not call it.
     */
    override suspend fun drawText(canvas: Canvas) {
        super.drawText(canvas)
    }

    /**
     * Called once a temporary bitmap has been drawn onto the canvas. The pixels already copied
     * into the canvas's own bitmap stay in place.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        super.recycleBitmap(bitmap)
    }


    /**
     * Draws the placeholder used when no event is shown. It has a fixed root background and flag
     * image, a corner picture on STYLE3X2, and an add icon with the '添加事件' caption centred as one
     * group. It does not read remindEvent or widgetConfig.
     */
    override suspend fun renderBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(widgetSize.width, widgetSize.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val previewDrawable = ContextCompat.getDrawable(context, R.drawable.sh_widget_root_bg_qe)
        previewDrawable?.apply {
            // 设置位块
            setBounds(0, 0, widgetSize.width, widgetSize.height)
            draw(canvas)
            val pic = ImageUtils.getBitmap(R.mipmap.icon_widget_bg_flag_qe)
            val roundBitmap1 = ImageUtils.toRoundCorner(
                uniformScaleBitmap(
                    pic,
                    Size(widgetSize.width, widgetSize.height)
                ), AppWidgetHelper.itemSpacing.toFloat(), true
            )
            canvas.drawBitmap(roundBitmap1, 0f, 0f, null)
            recycleBitmap(roundBitmap1)
        }

        // 仅3x2样式显示 角标
        // 绘制图标在右下角
        var rightWidth = widgetSize.width * 1f
        // On STYLE3X2 the corner picture is anchored bottom-right, and rightWidth shrinks to the
        // picture's left edge so the prompt is centred in the space beside it. Example: width 300
        // and a picture 100 wide give rightWidth 200, so the prompt centres around x 100. Other
        // types centre over the full width.
        if (widgetSize.widgetType == WidgetType.STYLE3X2) {
            val bg = ImageUtils.getBitmap(R.mipmap.icon_widget_ip_qe)

            rightWidth = widgetSize.width - bg.width * 1f

            canvas.drawBitmap(
                bg,
                rightWidth,
                widgetSize.height - bg.height * 1f,
                null
            )
            recycleBitmap(bg)
        }

        val pixelSizeContent = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 17f.dp
        }
        val contentStaticLayout = makeTextStaticLayout(
            "添加事件",
            pixelSizeContent,
            pixelSizeContent.measureText("添加事件").toInt()
        )
        // totalHeight starts as the caption height and gains the icon height below, so icon plus
        // caption are centred vertically as one unit.
        var totalHeight = contentStaticLayout.height

        val pixelSizeIcon = ContextCompat.getDrawable(context, R.mipmap.icon_widget_add_event_b)

        // The caption is drawn inside this block too, so if the icon drawable cannot be loaded,
        // neither icon nor caption appears.
        pixelSizeIcon?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            totalHeight += pixelSizeIcon.intrinsicHeight

            // The icon sits at the top of the centred group and the caption directly under it.
            // Each is centred on rightWidth / 2 using its own width.
            var x = (rightWidth - pixelSizeIcon.intrinsicWidth) / 2f
            var y = (widgetSize.height - totalHeight) / 2f
            canvas.save()
            canvas.translate(x, y)
            pixelSizeIcon.draw(canvas)
            canvas.restore()

            x = (rightWidth - contentStaticLayout.width) / 2f
            y = (widgetSize.height - totalHeight) / 2f + pixelSizeIcon.intrinsicHeight
            canvas.save()
            canvas.translate(x, y)
            contentStaticLayout.draw(canvas)
            canvas.restore()

        }

        return bitmap
    }

    /**
     * Delegates to the WidgetRenderer implementation. Calls in this class pass only bitmap and
     * size, so isCrop takes the default declared there.
     */
    override fun uniformScaleBitmap(bitmap: Bitmap, size: Size, isCrop: Boolean): Bitmap {
        return super.uniformScaleBitmap(bitmap, size, isCrop)
    }

    /**
     * 计算适合宽度的文本截断长度
     * @param textPaint 文字画笔
     * @param maxWidth 最大宽度
     * @param text 要截断的文本
     */
    private fun measureTruncatedLength(textPaint: TextPaint, maxWidth: Float, text: String): Int {
        // breakText measures forward from the first character and returns how many characters fit
        // within maxWidth. The callers pass that count to take() to cut the title.
        return textPaint.breakText(text.toCharArray(), 0, text.length, maxWidth, null)
    }

    /**
     * 2x2 计数日
     */
    fun drawCountdownDetails(

        configInfo: WidgetConfig,
        widgetSizeInfo: WidgetSizeInfo,
        mCanvas: Canvas
    ) {
        // Lays out three rows: title, day count and target-date text. One of the first two is
        // centred vertically, the other sits in the slot above it, and the date goes at the
        // bottom. txtAlignment 1–3 centres the count and 4–6 centres the title.
        val value = remindEvent ?: return
        val widgetType = widgetSizeInfo.widgetType

        val status = value.getTitleWithStatus()
        val dayCount = value.differDayCount
        // 获取距离文本
        val differDayCount = run {
            if (dayCount == 0) {
                "今天"
            } else {
                abs(dayCount).toString()
            }
        }
        // targetDayText is produced from the event and becomes the bottom row.
        val targetDayText = value.getTargetDayText()

        // 创建画笔
        // 文字画笔
        val txtPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorUtils.setAlphaComponent(
                configInfo.txtColor,
                (configInfo.txtColorAlpha / 100f)
            )
            // 获取文字大小乘以比例系数
            textSize = AppWidgetHelper.getPaddingForType(widgetType) * configInfo.txtSizeSpeed
            isFakeBoldText = true
        }
        // 距离画笔
        val daysPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorUtils.setAlphaComponent(
                configInfo.txtColor,
                (configInfo.txtColorAlpha / 100f)
            )
            // 获取文字大小乘以比例系数
            textSize = AppWidgetHelper.getIconSizeForType(widgetType) * configInfo.txtSizeSpeed
            isFakeBoldText = true
        }

        // The date row takes its size from getSpacingForType, scaled by the same txtSizeSpeed as
        // the other rows.
        val targetDayPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorUtils.setAlphaComponent(
                configInfo.txtColor,
                (configInfo.txtColorAlpha / 100f)
            )
            // 获取文字大小乘以比例系数
            textSize = AppWidgetHelper.getSpacingForType(widgetType) * configInfo.txtSizeSpeed
            isFakeBoldText = true
        }
        val availableWidth = widgetSizeInfo.width
        val availableHeight = widgetSizeInfo.height
        // 可移动高度的缩放比例
        val remainingY = 1f - configInfo.txtPaddingPro
        val moveXRate = configInfo.txtTitleTransX
        val moveYRate = configInfo.txtTitleTransY
        val availableTitleWidth = availableWidth

        // Widths are compared here as whole pixels. The title layout is also asked to ellipsize at
        // the end at the same width.
        val measureTitleWidth = txtPaint.measureText(status).toInt()
        val actualTitleWidth = measureTitleWidth.coerceAtMost(availableTitleWidth)
        val titleText = if (measureTitleWidth > availableTitleWidth) {
            val indicatorText = "…"
            // 需要截断文本
            val availableWidthForText = (actualTitleWidth - txtPaint.measureText(indicatorText))
            status.take(measureTruncatedLength(txtPaint, availableWidthForText, status)) + indicatorText
        } else {
            status
        }
        val titleStaticLayout = makeTextStaticLayout(
            titleText, txtPaint,
            actualTitleWidth,
            TextUtils.TruncateAt.END,
            actualTitleWidth
        )
        // 计算天数中的数字布局
        val daysTextStaticLayout = makeTextStaticLayout(
            differDayCount,
            daysPaint,
            daysPaint.measureText(differDayCount).toInt()
        )
        // The date row is laid out at its measured width, capped at the widget width minus
        // marginLarge on each side.
        val targetDayStaticLayout = makeTextStaticLayout(
            targetDayText, targetDayPaint,
            (availableWidth - AppWidgetHelper.marginLarge * 2).toInt()
                .coerceAtMost(targetDayPaint.measureText(targetDayText).toInt())
        )

        val titleStaticLayoutWidth = titleStaticLayout.width
        val titleStaticLayoutHeight = titleStaticLayout.height

        val daysTextStaticLayoutWidth = daysTextStaticLayout.width
        val daysTextStaticLayoutHeight = daysTextStaticLayout.height


        val targetDayStaticLayoutWidth = targetDayStaticLayout.width
        val targetDayStaticLayoutHeight = targetDayStaticLayout.height
        // 计算垂直位置
        val centerTop: Float
        var positionHigh = 0f
        // 文字高度
        val textHeight: Float
        // positionHigh is the offset that puts the upper row flush on top of the centred row. The
        // paddingMedium subtracted here is added back when that row is drawn.
        if (configInfo.txtAlignment > 3) {
            centerTop = (availableHeight - titleStaticLayoutHeight) / 2f
            positionHigh = centerTop - (AppWidgetHelper.paddingMedium + daysTextStaticLayoutHeight)
            textHeight = titleStaticLayoutHeight.toFloat()
        } else {
            centerTop = (availableHeight - daysTextStaticLayoutHeight) / 2f
            positionHigh = centerTop - (titleStaticLayoutHeight + AppWidgetHelper.paddingMedium)
            textHeight = daysTextStaticLayoutHeight.toFloat()
        }
        // positionLow is the gap between the bottom of the centred row and where the date row's
        // top would be if pinned marginTop above the widget bottom. Both gaps are then multiplied
        // by 1 - txtPaddingPro.
        var positionLow = availableHeight - AppWidgetHelper.marginTop - targetDayStaticLayoutHeight
        positionLow -= (centerTop + textHeight)
        // 可移动高度进行缩小
        positionHigh *= remainingY
        positionLow *= remainingY
        // After scaling, txtPaddingPro 0 keeps the three rows stacked tightly around the centre.
        // At 1, the default for STYLE2X2, the upper row moves to paddingMedium from the top and
        // the date to marginTop above the bottom.
        var totalY = 0f
        // moveYRate shifts all three rows together. At 0.5 they stay put. Lower values move them
        // up by as much as positionHigh at 0, so the upper row reaches paddingMedium. Higher
        // values move them down by as much as positionLow at 1. Example: positionHigh 40 and
        // moveYRate 0.25 give totalY = -40 * 0.5 = -20.
        when {
            moveYRate == 0.5f -> totalY = 0f
            moveYRate < 0.5f -> {
                totalY = -positionHigh * ((0.5f - moveYRate) / 0.5f)
            }

            else -> {
                totalY = positionLow * ((moveYRate - 0.5f) / 0.5f)
            }
        }

        // 计算总宽度，移动位置
        val totalWidth =
            titleStaticLayoutWidth.coerceAtLeast(daysTextStaticLayoutWidth).coerceAtLeast(targetDayStaticLayoutWidth)
        // Alignments 1 and 4 start every row at (availableWidth - totalWidth) * moveXRate.
        // Alignments 3 and 6 add totalWidth minus the row's own width, so rows share a right edge.
        // Alignments 2 and 5 place each row by its own width, so at moveXRate 0.5 each row is
        // centred on its own. No side inset is added.
        when (configInfo.txtAlignment) {
            1 -> {
                mCanvas.save()
                // 更新标题位置
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate,
                    AppWidgetHelper.paddingMedium + positionHigh + totalY
                )
                titleStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                // 更新日期位置
                mCanvas.save()
                // 更新日期位置
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate, (availableHeight - daysTextStaticLayoutHeight) / 2f + totalY
                )
                daysTextStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                mCanvas.save()
                // 更新距离标题位置
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate,
                    (availableHeight - targetDayStaticLayoutHeight - AppWidgetHelper.marginTop - positionLow + totalY)
                )
                targetDayStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
            }

            2 -> {
                mCanvas.save()
                // 更新标题位置
                mCanvas.translate(
                    (availableWidth - titleStaticLayoutWidth) * moveXRate,
                    0f + AppWidgetHelper.paddingMedium + positionHigh + totalY
                )
                titleStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()

                // 更新日期位置
                mCanvas.save()
                mCanvas.translate(
                    (availableWidth - daysTextStaticLayoutWidth) * moveXRate,
                    (availableHeight - daysTextStaticLayoutHeight) / 2f + totalY
                )
                daysTextStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                // 更新距离标题位置
                mCanvas.save()
                mCanvas.translate(
                    (availableWidth - targetDayStaticLayoutWidth) * moveXRate,
                    (availableHeight - targetDayStaticLayoutHeight - AppWidgetHelper.marginTop - positionLow + totalY)
                )
                targetDayStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
            }

            3 -> {
                mCanvas.save()
                // 更新标题位置
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate + (totalWidth - titleStaticLayoutWidth),
                    0f + AppWidgetHelper.paddingMedium + positionHigh + totalY
                )
                titleStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                // 更新日期位置
                mCanvas.save()
                // 更新日期位置
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate + (totalWidth - daysTextStaticLayoutWidth),
                    (availableHeight - daysTextStaticLayoutHeight) / 2f + totalY
                )
                daysTextStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()

                // 更新距离标题位置
                mCanvas.save()
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate + (totalWidth - targetDayStaticLayoutWidth),
                    (availableHeight - targetDayStaticLayoutHeight - AppWidgetHelper.marginTop - positionLow + totalY)
                )
                targetDayStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
            }

            // In cases 4–6 the title takes the vertically centred position and the count moves
            // into the upper slot.
            4 -> {
                mCanvas.save()
                // 更新标题位置
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate,
                    (availableHeight - titleStaticLayoutHeight) / 2f + totalY
                )
                titleStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                mCanvas.save()
                // 更新日期位置
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate,
                    AppWidgetHelper.paddingMedium + positionHigh + totalY
                )
                daysTextStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                mCanvas.save()
                // 更新距离标题位置
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate,
                    (availableHeight - targetDayStaticLayoutHeight - AppWidgetHelper.marginTop - positionLow + totalY)
                )
                targetDayStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
            }

            5 -> {
                mCanvas.save()
                // 更新标题位置
                mCanvas.translate(
                    (availableWidth - titleStaticLayoutWidth) * moveXRate,
                    (availableHeight - titleStaticLayoutHeight) / 2f + totalY
                )
                titleStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                // 更新日期位置
                mCanvas.save()
                mCanvas.translate(
                    (availableWidth - daysTextStaticLayoutWidth) * moveXRate,
                    positionHigh + 0f + AppWidgetHelper.paddingMedium + totalY
                )
                daysTextStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                // 更新距离标题位置
                mCanvas.save()
                mCanvas.translate(
                    (availableWidth - targetDayStaticLayoutWidth) * moveXRate,
                    (availableHeight - targetDayStaticLayoutHeight - AppWidgetHelper.marginTop - positionLow + totalY)
                )
                targetDayStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
            }

            6 -> {
                mCanvas.save()
                // 更新标题位置
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate + (totalWidth - titleStaticLayoutWidth),
                    (availableHeight - titleStaticLayoutHeight) / 2f + totalY
                )
                titleStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                // 更新日期位置
                mCanvas.save()
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate + (totalWidth - daysTextStaticLayoutWidth),
                    AppWidgetHelper.paddingMedium + 0f + positionHigh + totalY
                )
                daysTextStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
                // 更新距离标题位置
                mCanvas.save()
                mCanvas.translate(
                    (availableWidth - totalWidth) * moveXRate + (totalWidth - targetDayStaticLayoutWidth),
                    (availableHeight - targetDayStaticLayoutHeight - AppWidgetHelper.marginTop - positionLow + totalY)
                )
                targetDayStaticLayout.draw(mCanvas)
                // 回退绘制位置
                mCanvas.restore()
            }
        }
    }

    /**
     * 根据事件自身的背景设置渲染背景
     * @param canvas 画布
     */
    private suspend fun drawDynamicBackground(
        canvas: Canvas
    ) {

        // Driven only by the event's background settings. It uses the dynamic icon URL when
        // useDynamicBg says so, otherwise the event's background URL, together with its blur and
        // light values.
        val value = remindEvent ?: return
        val url = if (value.backgroundURL.useDynamicBg()) {
            value.backgroundURL.dynamicIconUrl
        } else {
            com.umeng.analytics.util.ext.getBackgroundUrlOrNull(value)
        }

        val vague = value.backgroundURL.vagueProgress
        // lightProgress is a percentage turned into the 0..1 alpha of a black overlay; for
        // example, 30 darkens by 30%.
        val alpha = value.backgroundURL.lightProgress / 100f
        // 背景资源
        val previewTheme = ThemeFactory.INSTANCE.getThemeByForm(value.brandName)
        val width = widgetSize.width
        // resourceId is the image loaded when there is no URL; -1 means there is none.
        val resourceId = getBackgroundResId(value)

        // 有无背景地址皆无时
        if ((url.isNullOrEmpty() && resourceId == -1)) {

            // 如果背景透明度大于0，则绘制遮罩
            if (alpha > 0) {
                // With nothing to load, only the overlay is drawn, rounded with itemSpacing like
                // the image path.
                val backgroundColor = ColorUtils.setAlphaComponent(Color.BLACK, alpha)
                val shDrawable = GradientDrawable().apply {
                    // 设置位块
                    setBounds(0, 0, widgetSize.width, widgetSize.height)
                    setColor(backgroundColor)
                    cornerRadius = AppWidgetHelper.itemSpacing.toFloat()
                }
                shDrawable.draw(canvas)
            }
            // The theme icon is pinned bottom-right only on STYLE3X2, and only in this no-image
            // branch and the failed-load branch below. A successfully loaded image is drawn
            // without it.
            if (widgetSize.widgetType == WidgetType.STYLE3X2) {
                val bg = ImageUtils.getBitmap(previewTheme.widgetIcon)
                canvas.drawBitmap(
                    bg,
                    width - bg.width * 1f,
                    widgetSize.height - bg.height * 1f, null
                )
                recycleBitmap(bg)
            }
            return
        }

        // Glide's submit().get() blocks, so it runs on the IO dispatcher. Any exception becomes
        // null, and the elvis branch then draws the STYLE3X2 icon and returns without an image.
        val bitmap = withContext(Dispatchers.IO) {
            try {
                if (url.isNullOrEmpty()) {
                    GlideApp.with(context).asBitmap()
                        .load(resourceId)
                        .submit()
                        .get()
                } else {
                    GlideApp.with(context).asBitmap()
                        .load(url)
                        .submit()
                        .get()
                }
            } catch (e: Exception) {
                null
            }
        } ?: kotlin.run {
            if (widgetSize.widgetType == WidgetType.STYLE3X2) {
                val bg = ImageUtils.getBitmap(previewTheme.widgetIcon)
                canvas.drawBitmap(
                    bg,
                    width - bg.width * 1f,
                    widgetSize.height - bg.height * 1f, null
                )
                recycleBitmap(bg)
            }
            return
        }

        // 绘制前将图片缩放
        val scaleBitmap = uniformScaleBitmap(bitmap, Size(widgetSize.width, widgetSize.height))

        // This is the bitmap from uniformScaleBitmap at the widget size. Blur, overlay and rounding
        // all work on it in turn.
        var bg = scaleBitmap

        // 当启用模糊度时
        if (vague > 0) {
            // fastBlur works at 0.4 scale with radius vague. If it throws, the scaled but
            // unblurred image is kept.
            val vagueIntValue = vague.toFloat()
            try {
                bg = ImageUtils.fastBlur(bg, 0.4f, vagueIntValue)
            } catch (e: Exception) {

            }
        }
        // 如果背景透明度大于0，则叠加遮罩颜色
        if (alpha > 0) {
            val backgroundColor = ColorUtils.setAlphaComponent(Color.BLACK, alpha)
            // The black overlay is painted over the already blurred image, darkening it by the
            // light percentage.
            bg = ImageUtils.drawColor(bg, backgroundColor)
        }
        // Corners are rounded last, so the blurred and darkened image is clipped to the same
        // itemSpacing radius as the other background shapes.
        val roundBitmap = ImageUtils.toRoundCorner(bg, AppWidgetHelper.itemSpacing.toFloat())
        canvas.drawBitmap(roundBitmap, 0f, 0f, null)
    }

    /**
     * 根据小组件配置渲染背景
     * @param canvas 画布
     */
    private suspend fun drawStaticBackground(
        canvas: Canvas
    ) {
        // Runs the same pipeline as drawDynamicBackground but takes URL, blur, overlay and colour
        // from WidgetConfig. The image used when there is no URL still comes from the event
        // through getBackgroundResId.
        val value = remindEvent ?: return
        val configInfo = widgetConfig ?: return
        val previewTheme = ThemeFactory.INSTANCE.getThemeByForm(value.brandName)
        val url = configInfo.bgUrl
        val vague = configInfo.bgVague
        // bgLayerAlpha is used directly as the 0..1 overlay alpha; loadWidgetConfig stores
        // lightProgress already divided by 100.
        val alpha = configInfo.bgLayerAlpha
        val bgColor = configInfo.bgColor
        // 背景资源
        val width = widgetSize.width
        val resourceId = getBackgroundResId(value)
        // 背景显示颜色，绘制后直接return
        if (bgColor != Color.TRANSPARENT) {
            // A solid colour takes precedence over any image. A rounded rect in bgColor is drawn,
            // optionally darkened, and then the method returns, so no image and no STYLE3X2 icon
            // are drawn.
            val shDrawable = GradientDrawable().apply {
                // 设置位块
                setBounds(0, 0, widgetSize.width, widgetSize.height)
                setColor(bgColor)
                cornerRadius = AppWidgetHelper.itemSpacing.toFloat()
            }
            shDrawable.draw(canvas)
            // 如果背景透明度大于0，则继续绘制光度
            if (alpha > 0) {
                val backgroundColor = ColorUtils.setAlphaComponent(Color.BLACK, alpha)
                val shDrawable = GradientDrawable().apply {
                    // 设置位块
                    setBounds(0, 0, widgetSize.width, widgetSize.height)
                    setColor(backgroundColor)
                    cornerRadius = AppWidgetHelper.itemSpacing.toFloat()
                }
                shDrawable.draw(canvas)
            }

            return
        }
        // 有无背景地址皆无时
        if ((url.isNullOrEmpty() && resourceId == -1)) {

            // 如果背景透明度大于0，则绘制遮罩
            if (alpha > 0) {
                val backgroundColor = ColorUtils.setAlphaComponent(Color.BLACK, alpha)
                val shDrawable = GradientDrawable().apply {
                    // 设置位块
                    setBounds(0, 0, widgetSize.width, widgetSize.height)
                    setColor(backgroundColor)
                    cornerRadius = AppWidgetHelper.itemSpacing.toFloat()
                }
                shDrawable.draw(canvas)
            }

            if (widgetSize.widgetType == WidgetType.STYLE3X2) {
                val bg = ImageUtils.getBitmap(previewTheme.widgetIcon)
                canvas.drawBitmap(
                    bg,
                    width - bg.width * 1f,
                    widgetSize.height - bg.height * 1f, null
                )
                recycleBitmap(bg)
            }
            return
        }

        // Uses the same blocking load as the event path: the URL first, otherwise the resource id.
        // A failed load draws only the STYLE3X2 icon and returns.
        val bitmap = withContext(Dispatchers.IO) {
            try {
                if (url.isNullOrEmpty()) {
                    GlideApp.with(context).asBitmap()
                        .load(resourceId)
                        .submit()
                        .get()
                } else {
                    GlideApp.with(context).asBitmap()
                        .load(url)
                        .submit()
                        .get()
                }
            } catch (e: Exception) {
                null
            }
        } ?: kotlin.run {

            if (widgetSize.widgetType == WidgetType.STYLE3X2) {
                val bg = ImageUtils.getBitmap(previewTheme.widgetIcon)
                canvas.drawBitmap(
                    bg,
                    width - bg.width * 1f,
                    widgetSize.height - bg.height * 1f, null
                )
                recycleBitmap(bg)
            }
            return
        }

        // 绘制前将图片缩放
        val scaleBitmap = uniformScaleBitmap(bitmap, Size(widgetSize.width, widgetSize.height))

        var bg = scaleBitmap

        // 当启用模糊度时
        if (vague > 0) {
            val vagueIntValue = vague.toFloat()
            try {
                bg = ImageUtils.fastBlur(bg, 0.4f, vagueIntValue)
            } catch (e: Exception) {

            }
        }
        // 如果背景透明度大于0，则叠加遮罩颜色
        if (alpha > 0) {
            val backgroundColor = ColorUtils.setAlphaComponent(Color.BLACK, alpha)
            bg = ImageUtils.drawColor(bg, backgroundColor)
        }
        // The itemSpacing radius matches the solid-colour and overlay shapes drawn above.
        val roundBitmap = ImageUtils.toRoundCorner(bg, AppWidgetHelper.itemSpacing.toFloat())
        canvas.drawBitmap(roundBitmap, 0f, 0f, null)
    }

    /**
     * 获取事件背景对应的资源 id，没有时返回 -1
     */
    fun getBackgroundResId(remindEvent: RemindEvent): Int {
        // Maps systemBgTheme to an image resource, returning -1 when none applies. showMode 0
        // looks in the brand theme and recognises only THEME5 to THEME8. Any other showMode uses
        // fixed app images for THEME1 to THEME8. Matching is exact, so any other string yields -1.
        val showMode = remindEvent.backgroundURL.showMode
        val systemBgTheme = remindEvent.backgroundURL.systemBgTheme
        val previewTheme = ThemeFactory.INSTANCE.getThemeByForm(remindEvent.brandName)
        // showMode 为 0 时使用主题自带的背景
        if (showMode == 0) {
            return when (systemBgTheme) {
                "THEME5" -> previewTheme.cardBgStyle5B
                "THEME6" -> previewTheme.cardBgStyle6B
                "THEME7" -> previewTheme.cardBgStyle7B
                "THEME8" -> previewTheme.cardBgStyle8B
                else -> -1
            }
        }
        return when (remindEvent.backgroundURL.systemBgTheme) {
            "THEME1" -> R.mipmap.icon_custom_bg_b_theme1
            "THEME2" -> R.mipmap.icon_custom_bg_b_theme2
            "THEME3" -> R.mipmap.icon_custom_bg_b_theme3
            "THEME4" -> R.mipmap.icon_custom_bg_b_theme4
            "THEME5" -> R.mipmap.icon_custom_bg_b_theme5
            "THEME6" -> R.mipmap.icon_custom_bg_b_theme6
            "THEME7" -> R.mipmap.icon_custom_bg_b_theme7
            "THEME8" -> R.mipmap.icon_custom_bg_b_theme8
            else -> -1
        }
    }

    /**
     * 根据小组件类型生成默认配置
     */
    suspend fun loadWidgetConfig(
        context: Context,
        widgetId: Int,
        remindEvent: RemindEvent,
        widgetSizeInfo: WidgetSizeInfo
    ): WidgetConfig {
        // Builds the config used when none was supplied. Picture types return early with only the
        // id, zero overlay, the title size, white text (-1) and, on STYLE3x2_PIC, tab-separated
        // sample text. The countdown types copy the event's background, blur and light settings.
        val widgetType = widgetSizeInfo.widgetType
        val url = when (widgetType) {
            // A missing event URL becomes an empty string, which the isNullOrEmpty checks
            // downstream treat the same as no URL.
            WidgetType.STYLE2X2, WidgetType.STYLE3X2 -> com.umeng.analytics.util.ext.getBackgroundUrlOrNull(remindEvent) ?: ""
            WidgetType.STYLE2x2_PIC, WidgetType.STYLE3x2_PIC -> {
                val titleSize = AppWidgetHelper.getPaddingForType(widgetType)
                val txtContent = if (widgetType == WidgetType.STYLE3x2_PIC) "在海边\t\t在傍晚\t\t在夏天" else ""
                return WidgetConfig(
                    widgetId = widgetId,
                    bgLayerAlpha = 0f,
                    txtTitleTextSize = titleSize,
                    txtColor = -1,
                    txtContent = txtContent
                )
            }
        }
        // 启用动态背景时使用动态图标地址
        val bgUrl = if (remindEvent.backgroundURL.useDynamicBg()) remindEvent.backgroundURL.dynamicIconUrl else url
        // bgUrl prefers the dynamic icon, while the text colour below is picked from url.
        // lightProgress is divided by 100 here, so drawStaticBackground can use bgLayerAlpha as a
        // 0..1 value directly.
        val bgLayerAlpha = remindEvent.backgroundURL.lightProgress / 100f
        val bgVague = remindEvent.backgroundURL.vagueProgress
        // STYLE3X2 gets one set of title, day and date sizes, and every other countdown type gets
        // the other set.
        val titleSize = if (widgetType == WidgetType.STYLE3X2) {
            AppWidgetHelper.SMALL_TEXT_SIZE
        } else {
            AppWidgetHelper.MEDIUM_GAP
        }
        val daysSize = if (widgetType == WidgetType.STYLE3X2) {
            AppWidgetHelper.ICON_SIZE_LARGE
        } else {
            AppWidgetHelper.ICON_SIZE_XLARGE
        }
        val dateSize = if (widgetType == WidgetType.STYLE3X2) {
            AppWidgetHelper.DP_0
        } else {
            AppWidgetHelper.SMALL_GAP
        }
        // STYLE2X2 defaults to txtPaddingPro 1, which in drawCountdownDetails pushes the rows to
        // the top and bottom, and to a horizontal rate of 0.5. Other types keep 0 for both, and
        // drawDayCountLabel treats that 0 as centring.
        val txtPaddingPro = if (widgetType == WidgetType.STYLE2X2) 1f else 0f
        val txtTitleTransX = if (widgetType == WidgetType.STYLE2X2) 0.5f else 0f
        val txtColor = remindEvent.getTextColorForBackground(url)
        // The arguments are positional and follow WidgetConfig's constructor order, so adding or
        // moving a field there shifts these values into other fields. stickerList starts empty, so
        // drawBorder draws nothing for a default config.
        return WidgetConfig(
            0L, widgetId, bgUrl, 0, bgVague, bgLayerAlpha, 2, false, titleSize, txtTitleTransX, 0.5f, false,
            daysSize, 0f, 0f, false, dateSize, 0f, 0f, txtColor, 100, txtPaddingPro, 1f,
            stickerList = ArrayList()
        )
    }

}
