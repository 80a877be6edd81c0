/*
 * Renders an event's widget into a bitmap by layering drawings on one Canvas. toBitmap creates an
 * ARGB_8888 bitmap at the configured widget size and calls drawForeground, drawBorder and
 * drawBackground in that order, so backgrounds go down first, stickers next and text last on top.
 * A background comes either from the event's own settings or from the attribute info. Glide loads
 * run on the IO dispatcher, and a failed load falls back to a plain look. Text layout depends on
 * widget size: SMALL stacks title, day count and subtitle, and other sizes draw a title and a
 * day-count row with a badge. All positions derive from the widget size, the AppWidgetHelper
 * spacing values and the attribute's alignment, translation and padding fractions.
 */
package com.umeng.analytics.util.z0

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
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.extOriMasterSize
import cn.yq.days.model.extOriTargetSize
import cn.yq.days.model.extOriTitleSize
import cn.yq.days.model.extWidgetSize
import cn.yq.days.util.AppWidgetHelper
import cn.yq.days.widget.sticker.DrawableSticker

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.kj.core.ext.dp
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.ext.getBackgroundUrlOrNull
import com.umeng.analytics.util.widgetrender.WidgetRenderer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.abs

/**
 * Holds everything one render needs. The widget config gives the pixel size and base text sizes.
 * The event gives the title, day difference, brand theme and its own background settings. The
 * attribute info gives colours, alignment, translation fractions, stickers and an optional
 * background. The class keeps only these constructor values, so each toBitmap call rebuilds the
 * whole image from them.
 */
class EventWidgetRenderer(
    val context: Context,      //上下文
    private val awConfig: AwWidgetConfig,   //Widget信息
    private val remindEvent: RemindEvent,   //倒数日信息
    private val mAttrInfo: AwWidgetAttributeInfo     //属性信息
) : WidgetRenderer {

    /**
     * Paints the brand theme's root drawable across the whole widget, then the theme's flag image
     * on top of it, scaled to the widget size and rounded with radius itemSpacing. If the root
     * drawable can't be resolved, nothing is drawn, the flag included.
     */
    private fun drawBrandBackground(mCanvas: Canvas) {
        val widgetSize = awConfig.extWidgetSize()
        val themeRes = ThemeFactory.INSTANCE.getThemeByForm(remindEvent.brandName)
        val brandBackDrawable = ContextCompat.getDrawable(context,themeRes.widgetRootBg)
        brandBackDrawable?.let {
            it.setBounds(0,0,widgetSize.width,widgetSize.height)
            it.draw(mCanvas)

            val widgetFlagBitmap = ImageUtils.getBitmap(themeRes.widgetBgFlag)
            // No crop argument is passed, so the crop value comes from the default declared on
            // WidgetRenderer.
            val scaleBitmap = uniformScaleBitmap(widgetFlagBitmap, Size(widgetSize.width, widgetSize.height))
            // The true flag lets ImageUtils recycle the scaled source once the rounded copy
            // exists, so only the rounded bitmap is left to free after drawing.
            val roundCornerBitmap = ImageUtils.toRoundCorner(scaleBitmap, AppWidgetHelper.itemSpacing, true)
            mCanvas.drawBitmap(roundCornerBitmap,0f,0f,null)

            // Freed right after drawing, since its pixels are now on the canvas's own bitmap and
            // this method keeps no other reference to it.
            recycleBitmap(roundCornerBitmap)
        }
    }

    /**
     * Only forwards to WidgetRenderer. The calls in this class pass three to five arguments, and
     * the rest take the defaults declared on the interface, because an override can't declare
     * defaults of its own.
     */
    override fun makeTextStaticLayout(
        sequence: CharSequence,
        paint:TextPaint,
        width:Int,
        ellipsize: TextUtils.TruncateAt,
        ellipsizedWidth:Int,
        maxLines:Int,
        alignment: Layout.Alignment,
        spacingAdd:Float
    ):StaticLayout {
        return super.makeTextStaticLayout(sequence, paint, width, ellipsize, ellipsizedWidth, maxLines, alignment, spacingAdd)
    }

    /**
     * Draws each sticker of the attribute info in list order, so later stickers cover earlier
     * ones. Each image is fetched one at a time with a blocking Glide submit().get() moved onto
     * the IO dispatcher. A sticker with no URL, or one whose load throws, is skipped and the rest
     * still draw.
     */
    override suspend fun drawBorder(mCanvas: Canvas) {
        val stickerList = mAttrInfo.stickerList ?: emptyList()
        if(stickerList.isEmpty()) return
        stickerList.forEach { sticker ->
            val drawableUrl = sticker.stickerUrl ?: return@forEach
            val stickerDrawable  = withContext(Dispatchers.IO){
                 try {
                     GlideApp.with(context)
                         .load(drawableUrl)
                         .submit()
                         .get()
                 }catch (e: Exception){
                     null
                 }

            }
                stickerDrawable?.let { drawable ->
                    val drawableSticker = DrawableSticker(drawable)
                    // The sticker computes its matrix against this widget config, and that matrix
                    // positions the drawable on the canvas.
                    drawableSticker.setMatrix(sticker.getMatrix(awConfig))
                    drawableSticker.draw(mCanvas)
                }
        }
    }

    /**
     * Only forwards to WidgetRenderer. toBitmap in this class doesn't call it, because the text is
     * drawn from drawBackground.
     */
    override suspend fun drawText(mCanvas: Canvas) {
        super.drawText(mCanvas)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        super.recycleBitmap(bitmap)
    }

    override suspend fun renderBitmap(): Bitmap {
        return Bitmap.createBitmap(0,0,Bitmap.Config.ARGB_8888)
    }

    override fun uniformScaleBitmap(bitmap: Bitmap, size: Size, crop: Boolean): Bitmap {
        return super.uniformScaleBitmap(bitmap, size, crop)
    }

    /**
     * Read-only access to the constructor values for code outside this class.
     */
    fun getAwConfig(): AwWidgetConfig = awConfig

    fun getAttrInfo(): AwWidgetAttributeInfo = mAttrInfo

    fun getRemindEvent(): RemindEvent = remindEvent

    /**
     * Counts how many leading characters of text fit within width px, measuring forward with
     * breakText. If each character is 20 px wide and width is 110, it returns 5. A width narrower
     * than the first character returns 0, and the callers then keep only the ellipsis.
     */
    private fun fitCharCount(textPaint: TextPaint, width: Float, text: String): Int {
        val charArray = text.toCharArray()
        return textPaint.breakText(
            charArray, 0, text.length,
            width, null
        )
    }

    /**
     * Lays out the small widget as three StaticLayouts stacked vertically: title, day count and
     * subtitle. Alignments 1 to 3 keep the title on top and the day count centred, and 4 to 6 swap
     * those two. txtTitleTransX places the lines over the free width, and txtTitleTransY moves the
     * whole stack up or down. txtPaddingPro decides how far the outer lines sit from the centred
     * one. Any other alignment value draws nothing.
     */
    fun drawSmallText(configInfo: AwWidgetAttributeInfo, mCanvas: Canvas) {
        val title = remindEvent.getTitleWithStatus()
        val differDayCount = remindEvent.differDayCount
        // A difference of 0 shows the literal 今天. Any other value drops its sign, so both -5 and 5
        // show 5.
        val targetText = if (differDayCount == 0) "今天" else abs(differDayCount).toString()
        val subTitle = remindEvent.getTargetDayText()

        val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            // txtColorAlpha is a percentage, turned into the 0–1 fraction setAlphaComponent takes,
            // so 60 gives 0.6. All three paints share this colour and bold style and differ only
            // in base size, each scaled by txtSizeSpeed.
            color = ColorUtils.setAlphaComponent(configInfo.txtColor, (configInfo.txtColorAlpha / 100f))
            textSize = awConfig.extOriTitleSize() * configInfo.txtSizeSpeed
            isFakeBoldText = true
        }

        val dayPainter = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorUtils.setAlphaComponent(configInfo.txtColor, (configInfo.txtColorAlpha / 100f))
            textSize = awConfig.extOriMasterSize() * configInfo.txtSizeSpeed
            isFakeBoldText = true
        }

        val subTitlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorUtils.setAlphaComponent(configInfo.txtColor, (configInfo.txtColorAlpha / 100f))
            textSize = awConfig.extOriTargetSize() * configInfo.txtSizeSpeed
            isFakeBoldText = true
        }

        val widgetSize = awConfig.extWidgetSize()
        val widgetWidth = widgetSize.width
        val widgetHeight = widgetSize.height

        val txtTitleTransX = configInfo.txtTitleTransX
        val txtTitleTransY = configInfo.txtTitleTransY

        val titleMeasureWidth = titlePaint.measureText(title).toInt()
        // The title is ellipsized by hand before layout. When it measures wider than the widget,
        // the code keeps the characters that fit in the widget width minus the ellipsis width and
        // appends …. For a 300 px widget, a 360 px title and a 12 px ellipsis, the kept prefix
        // must fit in 288 px.
        val titleWidth = titleMeasureWidth.coerceAtMost(widgetWidth)
        val textTitleBuilder = StringBuilder()
        if (titleMeasureWidth > widgetWidth) {
            val ellipsizeWidth = titlePaint.measureText("…")
            val fitTitleLength = fitCharCount(titlePaint, titleWidth - ellipsizeWidth, title)
            textTitleBuilder.append(title.substring(0, fitTitleLength)).append("…")
        } else {
            textTitleBuilder.append(title)
        }

        val titleStaticLayout = makeTextStaticLayout(
            textTitleBuilder,
            titlePaint,
            titleWidth,
            TextUtils.TruncateAt.END,
            titleWidth
        )
        // Sized to the number's own measured width, so the layout width that the alignment maths
        // uses equals the text width.
        val dayStaticLayout = makeTextStaticLayout(
            targetText,
            dayPainter,
            dayPainter.measureText(targetText).toInt()
        )
        // Capped at the widget width minus marginLarge on each side. A shorter subtitle keeps its
        // own measured width.
        val subTitleStaticLayout = makeTextStaticLayout(
            subTitle,
            subTitlePaint,
            (widgetWidth - AppWidgetHelper.marginLarge * 2).toInt().coerceAtMost(subTitlePaint.measureText(subTitle).toInt()),
        )


        val titleHeight = titleStaticLayout.height
        val titleWidth2 = titleStaticLayout.width

        val dayWidth = dayStaticLayout.width
        val dayHeight = dayStaticLayout.height

        val subTitleWidth = subTitleStaticLayout.width
        val subTitleHeight = subTitleStaticLayout.height

        // These values give the room each outer line has. fixedDistanceY is the gap between the
        // top line, resting at paddingMedium, and the top of the vertically centred line.
        // floatDistanceYMax minus floatDistanceYMin is the gap between the bottom of the centred
        // line and the subtitle, resting on the bottom margin.
        val fixedDistanceY: Float
        val floatDistanceYMin: Float
        val floatDistanceYMax: Float
        // Alignments 4 to 6 centre the title and put the day count on top. Alignments 1 to 3
        // centre the day count and put the title on top.
        if(configInfo.txtAlignment > 3){
            //标题居中
            val sca = (widgetHeight - titleHeight) / 2f
            fixedDistanceY = (sca - (dayHeight + AppWidgetHelper.paddingMedium))
            floatDistanceYMin = sca
            floatDistanceYMax = widgetHeight - AppWidgetHelper.marginTop - subTitleHeight - titleHeight
        }else{
            //倒数日居中
            val sca = (widgetHeight - dayHeight) / 2f
            fixedDistanceY = (sca - (titleHeight + AppWidgetHelper.paddingMedium))
            floatDistanceYMin = sca
            floatDistanceYMax = widgetHeight - AppWidgetHelper.marginTop - subTitleHeight - dayHeight
        }

        // Scaling both gaps by 1 - txtPaddingPro pulls the outer lines inward. At 1 they stay at
        // paddingMedium and the bottom margin, and at 0 they touch the centred line. For example,
        // a 40 px top gap and txtPaddingPro 0.25 give weightY0 = 30, so the top line is drawn 30
        // px below paddingMedium, 10 px above the centred line.
        val disY = ((floatDistanceYMax - floatDistanceYMin) * (1f - configInfo.txtPaddingPro))
        val weightY0 = fixedDistanceY * (1f - configInfo.txtPaddingPro)
        // Full vertical travel for the stack: none at exactly 0.5, up by weightY0 for values below
        // 0.5, and down by disY for values above it.
        val weightY: Float =
            if (txtTitleTransY == 0.5f) {
                0f
            }else if(txtTitleTransY < 0.5f){
                //表示从最顶部往中间偏移  -
                -weightY0
            }else{
                //表示从(中间 ~ 最底部)偏移  --
                disY
            }

        // The shift applied to every line grows linearly with the distance of txtTitleTransY from
        // 0.5. With weightY0 = 40, txtTitleTransY 0.25 gives (0.25 / 0.5) × -40 = -20. At 0 the
        // shift is -40, which puts the top line exactly at paddingMedium. At 1 it is disY, which
        // puts the subtitle exactly on the bottom margin.
        val weightY2: Float =
            if (txtTitleTransY == 0.5f) {
                0f
            } else if(txtTitleTransY < 0.5f){
                //表示从最顶部往中间偏移  -
                (0.5f - txtTitleTransY) / 0.5f * weightY
            }else{
                //表示从(中间 ~ 最底)偏移  --
                (txtTitleTransY - 0.5f) / 0.5f * weightY
            }


        // Width of the widest layout. Alignments 1, 3, 4 and 6 move the three lines as one block
        // of this width, while 2 and 5 place each line on its own.
        val maxWidth = (titleWidth2.coerceAtLeast(dayWidth)).coerceAtLeast(subTitleWidth)
        when (configInfo.txtAlignment) {

            1 -> {
                //左对齐

                //title
                mCanvas.save()
                // The left edges line up at the block's x. For a 300 px widget, a 120 px block and
                // txtTitleTransX 0.5, that x is 90.
                val txtTitleX = (widgetWidth - maxWidth) * txtTitleTransX
                val titleX = txtTitleX
                mCanvas.translate(titleX, AppWidgetHelper.paddingMedium + weightY0 + weightY2)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //days
                mCanvas.save()
                val daysX = txtTitleX
                // Centred vertically, then moved with the rest of the stack by weightY2.
                mCanvas.translate(daysX, (widgetHeight - dayHeight) / 2f + weightY2)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //subTitle
                mCanvas.save()
                val subTitleX = txtTitleX
                // At txtPaddingPro 1, disY is 0 and the subtitle sits marginTop above the bottom
                // edge. Smaller values lift it toward the centred line.
                val subTitleY = widgetHeight - subTitleHeight - AppWidgetHelper.marginTop - disY
                mCanvas.translate(subTitleX, subTitleY + weightY2)
                subTitleStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            2 -> {
                //居中
                //title
                mCanvas.save()
                val titleLeftPaddingX = 0f
                // Each line uses its own free width. At txtTitleTransX 0.5 every line is centred
                // on its own, and at 0 or 1 each line touches the left or right edge.
                val xOffset = (widgetWidth - titleWidth2) * txtTitleTransX
                val titleX = xOffset + titleLeftPaddingX
                val titleY = AppWidgetHelper.paddingMedium + weightY0 +  weightY2
                mCanvas.translate(titleX, titleY)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //days
                mCanvas.save()
                val daysX = (widgetWidth - dayWidth) * txtTitleTransX

                mCanvas.translate(daysX, (widgetHeight - dayHeight) / 2f + weightY2)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //subTitle
                mCanvas.save()
                val subTitleX = (widgetWidth - subTitleWidth) * txtTitleTransX
                val subTitleY = widgetHeight - subTitleHeight - AppWidgetHelper.marginTop - disY
                mCanvas.translate(subTitleX, subTitleY + weightY2)
                subTitleStaticLayout.draw(mCanvas)
                mCanvas.restore()

            }

            3 -> {
                //右对齐

                val x0 = (widgetWidth - maxWidth) * txtTitleTransX

                //title
                mCanvas.save()
                // The right edges line up at x0 + maxWidth. For x0 = 90, maxWidth = 120 and an 80
                // px title, the title starts at 130 and ends at 210, as do the other two lines.
                val txtTitleX = maxWidth - titleWidth2 + x0
                mCanvas.translate(txtTitleX, AppWidgetHelper.paddingMedium + weightY0 + weightY2)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //days
                mCanvas.save()
                val daysX = maxWidth - dayWidth + x0

                mCanvas.translate(daysX, (widgetHeight - dayHeight) / 2f + weightY2)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //subTitle
                mCanvas.save()
                val subTitleX = (maxWidth - subTitleWidth) + x0
                val subTitleY = widgetHeight - subTitleHeight - AppWidgetHelper.marginTop - disY
                mCanvas.translate(subTitleX, subTitleY + weightY2)
                subTitleStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            4 -> {
                //文字大小相反时，标题在中间
                //居左对齐
                //title
                mCanvas.save()
                // Same horizontal rule as alignment 1, but the title is the vertically centred
                // line and the day count takes the top slot at paddingMedium + weightY0.
                val x0 = (widgetWidth - maxWidth) * txtTitleTransX

                val txtTitleX = x0
                mCanvas.translate(txtTitleX, (widgetHeight - titleHeight) / 2f + weightY2)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //days
                mCanvas.save()
                val daysX = x0
                mCanvas.translate(daysX, AppWidgetHelper.paddingMedium + weightY0 + weightY2)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //subTitle
                mCanvas.save()
                val subTitleX = x0
                val subTitleY = widgetHeight - subTitleHeight - AppWidgetHelper.marginTop - disY
                mCanvas.translate(subTitleX, subTitleY + weightY2)
                subTitleStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            5 -> {
                //居中对齐
                //title
                mCanvas.save()
                // As in alignment 2, each line is centred in its own free width, with the title
                // and day count swapped vertically.
                val txtTitleX =  (widgetWidth - titleWidth2) * txtTitleTransX
                mCanvas.translate(txtTitleX, (widgetHeight - titleHeight) / 2f + weightY2)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //days
                mCanvas.save()
                val daysX = (widgetWidth - dayWidth) * txtTitleTransX
                mCanvas.translate(daysX, weightY0 + AppWidgetHelper.paddingMedium + weightY2)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //subTitle
                mCanvas.save()
                val subTitleX = (widgetWidth - subTitleWidth) * txtTitleTransX
                val subTitleY = widgetHeight - subTitleHeight - AppWidgetHelper.marginTop - disY
                mCanvas.translate(subTitleX,subTitleY + weightY2)
                subTitleStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            6 -> {
                //居右对齐
                //title
                mCanvas.save()
                // As in alignment 3, the right edges align at x0 + maxWidth, with the title
                // centred vertically and the day count on top.
                val x0 = (widgetWidth - maxWidth) * txtTitleTransX
                val txtTitleX = maxWidth - titleWidth2 + x0
                mCanvas.translate(txtTitleX, (widgetHeight - titleHeight) / 2f + weightY2)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //days
                mCanvas.save()
                val daysX = maxWidth - dayWidth + x0
                mCanvas.translate(daysX, AppWidgetHelper.paddingMedium + weightY0 + weightY2)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //subTitle
                mCanvas.save()
                val subTitleX = (maxWidth - subTitleWidth) + x0
                val subTitleY = widgetHeight - subTitleHeight - AppWidgetHelper.marginTop - disY
                mCanvas.translate(subTitleX, subTitleY + weightY2)
                subTitleStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }
        }
    }

    /**
     * Lays out non-SMALL widgets as a title and a day-count row. The row is the number followed by
     * a rounded badge holding 天, with no badge in the 今天 case. Alignments 1 to 3 put the title
     * above the row, and 4 to 6 put the row above it. Left, centre or right alignment is measured
     * within the wider of the two. txtTitleTransX places the block over the padded width and
     * txtTitleTransY over the free height, and txtPaddingPro sets the gap between title and row.
     */
    private fun drawTextWithDayBadge(info: AwWidgetAttributeInfo,mCanvas: Canvas) {
        val title = remindEvent.getTitleWithStatus()
        val differDayCount = remindEvent.differDayCount
        val targetText = if (differDayCount == 0) "今天" else abs(differDayCount).toString()

        val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorUtils.setAlphaComponent(info.txtColor, (info.txtColorAlpha / 100f))
            textSize = awConfig.extOriTitleSize() * info.txtSizeSpeed
            isFakeBoldText = true
        }

        val dayPainter = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorUtils.setAlphaComponent(info.txtColor, (info.txtColorAlpha / 100f))
            textSize = awConfig.extOriMasterSize() * info.txtSizeSpeed
            isFakeBoldText = true
        }


        val widgetSize = awConfig.extWidgetSize()
        // The usable width leaves out a textSizeSmall margin on each side, and every x below adds
        // textSizeSmall back as the left margin.
        val widgetWidth = widgetSize.width.toFloat() - AppWidgetHelper.textSizeSmall * 2
        val widgetHeight = widgetSize.height

        var minWidth = widgetWidth
        // Narrows the title by maxWidthDp under the same condition in which drawAttrBackground falls back to the
        // plain background and, on MIDDLE, puts the brand icon in the corner.
        if(info.bgColor == 0 && (info.bgUrl.isNullOrEmpty() && themeBackgroundRes(remindEvent) == -1)){
            minWidth -= AppWidgetHelper.maxWidthDp
        }
        val txtTitleTransX = info.txtTitleTransX
        val txtTitleTransY = info.txtTitleTransY
        val titleMeasureWidth = titlePaint.measureText(title)
        // The title width is its measured width capped at minWidth. It is truncated as in
        // drawSmallText, but against minWidth.
        val titleWidth = minWidth.coerceAtMost(titleMeasureWidth)
        val textTitleBuilder = StringBuilder()
        if (titleMeasureWidth > minWidth) {
            val ellipsizeWidth = titlePaint.measureText("…")
            val fitTitleLength = fitCharCount(titlePaint, titleWidth - ellipsizeWidth, title)
            textTitleBuilder.append(title.substring(0, fitTitleLength)).append("…")
        } else {
            textTitleBuilder.append(title)
        }

        val titleStaticLayout = makeTextStaticLayout(textTitleBuilder, titlePaint,titleWidth.toInt())
        val dayStaticLayout = makeTextStaticLayout(targetText, dayPainter,dayPainter.measureText(targetText).toInt())

        // The badge behind 天 is textSizeLarge wide and textSizeMedium tall, filled with the text
        // colour and alpha, with 3 dp corners.
        val dateBackDrawable = GradientDrawable().apply {
            val dayBackColor = ColorUtils.setAlphaComponent(info.txtColor, (info.txtColorAlpha / 100f))
            setBounds(0,0,AppWidgetHelper.textSizeLarge.toInt(),AppWidgetHelper.textSizeMedium.toInt())
            setColor(dayBackColor)
            cornerRadius = 3f.dp
        }
        val textFlagPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 10f.dp
            // Contrasts with the badge fill: opaque white text gets black lettering, and every
            // other colour gets white.
            color = if(info.txtColor == Color.WHITE &&  info.txtColorAlpha == 100){
                Color.BLACK
            }else Color.WHITE
        }
        val textFlagLayout = makeTextStaticLayout("天",textFlagPaint,AppWidgetHelper.textSizeLarge.toInt())
        val csW = textFlagLayout.width
        // Half the difference between textSizeLarge and the flag layout's width, used as both the
        // x and the y inset of 天 inside the badge.
        val degSide2 = (AppWidgetHelper.textSizeLarge - csW) / 2f

        val titleHeight = titleStaticLayout.height
        val titleWidth2 = titleStaticLayout.width
        val dayWidth = dayStaticLayout.width
        val dayHeight = dayStaticLayout.height

        val isToday = targetText == "今天"
        // Extra row width taken by the badge: its width plus lineSpacing, or nothing for 今天, where
        // no badge is drawn.
        val txtPathX0 = if(isToday) 0f else AppWidgetHelper.textSizeLarge + AppWidgetHelper.lineSpacing
        // The row height used for the block is the larger of the number's height and the badge
        // height whenever a badge is drawn.
        val txtPathY0 = if(isToday) dayHeight else dayHeight.coerceAtLeast(AppWidgetHelper.textSizeMedium.toInt())
        // The gap between title and row is the free height times txtPaddingPro. With height 150, a
        // 30 px title, a 40 px row and txtPaddingPro 0.5, the gap is 40 and totalHeight is 110.
        val txtPaddingY = (widgetHeight - titleHeight - txtPathY0) * info.txtPaddingPro
        val totalHeight = titleHeight + txtPathY0 + txtPaddingY
        val totalWidth = dayWidth.toFloat() + txtPathX0

        val maxWidth = (titleWidth2.coerceAtLeast(totalWidth.toInt()))
        // Horizontal shift over the padded width reduced by the block width. For example, a 300 px
        // widget with textSizeSmall 10, a block 100 wide and txtTitleTransX 0.5 gives 90.
        val xWeightRight = (widgetWidth - maxWidth) * txtTitleTransX
        // Only when txtTitleTransX is exactly 0 is the block shifted right by half of minWidth
        // minus maxWidth. Any other value leaves the positioning to xWeightRight alone.
        val middleX = if (txtTitleTransX != 0f) {
            0f
        } else {
            //居中对齐
            (minWidth - maxWidth) / 2f
        }
        var daysY = 0f
        var daysX = 0f
        when (info.txtAlignment) {
            1 -> {
                //左对齐
                //title
                mCanvas.save()
                val titleLeftPaddingX = AppWidgetHelper.textSizeSmall
                val titleX = xWeightRight + middleX + titleLeftPaddingX
                // The whole block moves over the free height: txtTitleTransY 0 puts it at the top
                // and 1 at the bottom. With height 150, totalHeight 110 and 0.5, the title starts
                // at y 20.
                val titleY = (widgetHeight - totalHeight) * txtTitleTransY
                mCanvas.translate(titleX, titleY)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //days
                mCanvas.save()
                // The row goes below the title after the txtPaddingY gap. daysX and daysY are kept
                // for the badge drawn after the when block.
                daysY = titleY + titleHeight + txtPaddingY
                daysX = AppWidgetHelper.textSizeSmall + xWeightRight + middleX
                mCanvas.translate(daysX,daysY)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            2 -> {
                //居中
                //title
                mCanvas.save()
                val titleLeftPaddingX = 0f
                // Title and row are each centred within maxWidth. The row is measured by
                // totalWidth, which includes the badge, so the number and badge are centred as one
                // unit.
                val xOffset = (maxWidth - titleWidth2) * 0.5f
                val titleX = AppWidgetHelper.textSizeSmall + xWeightRight + middleX + xOffset + titleLeftPaddingX
                val titleY = (widgetHeight - totalHeight) * txtTitleTransY
                mCanvas.translate(titleX, titleY)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //days
                mCanvas.save()
                val daysOffset = (maxWidth - totalWidth) * 0.5f
                 daysX = AppWidgetHelper.textSizeSmall + xWeightRight + daysOffset + middleX
                daysY = titleY + titleHeight + txtPaddingY
                mCanvas.translate(daysX, daysY)

                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }
            3 -> {
                //右对齐
                //title
                mCanvas.save()
                // Right-aligned within maxWidth, so the title and the row end at the same x, with
                // the row's end including the badge.
                val titleX = AppWidgetHelper.textSizeSmall + xWeightRight + (maxWidth - titleWidth2) + middleX
                val titleY = (widgetHeight - totalHeight) * txtTitleTransY
                mCanvas.translate(titleX, titleY)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //days
                mCanvas.save()
                daysX = AppWidgetHelper.textSizeSmall + xWeightRight + (maxWidth - totalWidth) + middleX
                daysY = titleY + titleHeight + txtPaddingY
                mCanvas.translate(daysX,daysY)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }
            4 -> {
                //居左对齐  倒数日文字大
                //days
                mCanvas.save()
                // The row goes on top at the block's y, and the title goes below it.
                daysX = AppWidgetHelper.textSizeSmall + xWeightRight + middleX
                daysY = (widgetHeight - totalHeight) * txtTitleTransY
                mCanvas.translate(daysX, daysY)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //title
                mCanvas.save()
                val x0 = AppWidgetHelper.textSizeSmall + xWeightRight + middleX
                // The title starts below the number's own layout height plus the gap.
                val y0 = daysY + dayHeight + txtPaddingY
                mCanvas.translate(x0,y0)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            5 -> {
                //居中  倒数日文字大
                //days
                mCanvas.save()
                val x0 = (maxWidth - totalWidth)  * 0.5f
                daysX = AppWidgetHelper.textSizeSmall + xWeightRight + x0 + middleX
                daysY = (widgetHeight - totalHeight) * txtTitleTransY
                mCanvas.translate(daysX, daysY)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //title
                mCanvas.save()
                val x1 = (maxWidth - titleWidth2)  * 0.5f
                val x2 = AppWidgetHelper.textSizeSmall + xWeightRight + x1 + middleX
                // The title goes below txtPathY0, which includes the badge height whenever a badge
                // is drawn.
                val y0 = daysY + txtPathY0 + txtPaddingY
                mCanvas.translate(x2, y0)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }

            6 -> {
                //靠右  倒数日文字大
                //days
                mCanvas.save()
                // Right-aligned within maxWidth with the row first and the title below, like
                // alignment 3 with the vertical order swapped.
                val x0 = maxWidth - totalWidth
                daysX = AppWidgetHelper.textSizeSmall + xWeightRight + x0 + middleX
                daysY = (widgetHeight - totalHeight) * txtTitleTransY
                mCanvas.translate(daysX, daysY)
                dayStaticLayout.draw(mCanvas)
                mCanvas.restore()

                //title
                mCanvas.save()
                val x1 = maxWidth - titleWidth2
                val x2 = AppWidgetHelper.textSizeSmall + xWeightRight + x1 + middleX
                val y0 = daysY + txtPathY0 + txtPaddingY
                mCanvas.translate(x2, y0)
                titleStaticLayout.draw(mCanvas)
                mCanvas.restore()
            }
        }
        // The badge and 天 are drawn only when the count isn't 今天. For an alignment outside 1 to 6,
        // no branch runs, so daysX and daysY stay 0 and only the badge is drawn, relative to the
        // canvas origin.
        if(!isToday){
            //绘制"天"标识
            mCanvas.save()
            // The badge sits lineSpacing to the right of the number and is centred vertically on
            // the number's layout height.
            val rectXOffset = daysX + dayWidth + AppWidgetHelper.lineSpacing
            val rectYOffset = daysY + (dayHeight - AppWidgetHelper.textSizeMedium) / 2f
            mCanvas.translate(rectXOffset,rectYOffset)
            dateBackDrawable.draw(mCanvas)
            mCanvas.restore()

            //绘制文字
            mCanvas.save()
            mCanvas.translate(rectXOffset + degSide2,rectYOffset + degSide2)
            textFlagLayout.draw(mCanvas)
            mCanvas.restore()
        }
    }

    /**
     * Draws the event's own background over the brand background. A dynamic-icon URL is used when
     * useDynamicBg is true; otherwise getBackgroundUrlOrNull supplies the URL, and
     * themeBackgroundRes gives a bundled image when there is none. With neither, only a black
     * overlay and, on MIDDLE, the brand icon are drawn. Otherwise the image is scaled, optionally
     * blurred, darkened and given rounded corners.
     */
    private suspend fun drawEventBackground(mCanvas: Canvas) {
        val widgetSize = awConfig.extWidgetSize()

        val systemBackUrl = if(remindEvent.backgroundURL.useDynamicBg()){
            remindEvent.backgroundURL.dynamicIconUrl
        }else{
            getBackgroundUrlOrNull(remindEvent)
        }

        val blurVague = remindEvent.backgroundURL.vagueProgress
        // lightProgress is a percentage, turned into the 0–1 alpha of a black overlay, so 30
        // darkens with 0.3 black.
        val colorAlpha = remindEvent.backgroundURL.lightProgress / 100f
        val brandTheme = ThemeFactory.INSTANCE.getThemeByForm(remindEvent.brandName)
        val widgetWidth = widgetSize.width
        val brandBackDrawableId = themeBackgroundRes(remindEvent)
        if(systemBackUrl.isNullOrEmpty() && brandBackDrawableId == -1){
            //纯默认背景
            if ( colorAlpha > 0f) {
                //条目上层颜色
                val layerColor = ColorUtils.setAlphaComponent(Color.BLACK, colorAlpha)
                val layerRectBackDrawable = GradientDrawable().apply {
                    setBounds(0, 0, widgetSize.width, widgetSize.height)
                    setColor(layerColor)
                    cornerRadius = AppWidgetHelper.itemSpacing
                }
                layerRectBackDrawable.draw(mCanvas)
            }

            // MIDDLE widgets get the theme's icon in the bottom-right corner, with its right and
            // bottom edges on the widget's edges.
            if(awConfig.toAwWidgetSize() == AwWidgetSize.MIDDLE){
                //绘制抠图
                val iconBitmap = ImageUtils.getBitmap(brandTheme.widgetIcon)
                val left = widgetSize.width - iconBitmap.width.toFloat() * 1f
                val top = widgetSize.height - iconBitmap.height.toFloat() * 1f
                mCanvas.drawBitmap(iconBitmap,left, top,null)
                recycleBitmap(iconBitmap)
            }
            // Returning here skips the Glide load entirely.
            return
        }

        //自定义背景
        val originBitmap = withContext(Dispatchers.IO){
            // The blocking Glide get() runs on the IO dispatcher. A URL is used before the
            // resource id, and any load exception becomes null.
            try {
                if(!systemBackUrl.isNullOrEmpty()){
                    //自定义背景基于网络资源url
                    GlideApp.with(context)
                        .asBitmap()
                        .load(systemBackUrl)
                        .submit()
                        .get()
                }else {
                    GlideApp.with(context)
                        .asBitmap()
                        .load(brandBackDrawableId)
                        .submit()
                        .get()
                }
            }catch (e: Exception){
                null
            }
        }

        // A failed load falls back to the icon only, and unlike the no-image path it draws no
        // overlay.
        if(originBitmap == null){
            //绘制纯默认背景
            if(awConfig.toAwWidgetSize() == AwWidgetSize.MIDDLE){
                val iconBitmap = ImageUtils.getBitmap(brandTheme.widgetIcon)
                val left = widgetSize.width - iconBitmap.width.toFloat() * 1f
                val top = widgetSize.height - iconBitmap.height.toFloat() * 1f
                mCanvas.drawBitmap(iconBitmap,left, top,null)
                recycleBitmap(iconBitmap)
            }
            return
        }

        //缩放
        val uniformBitmap = uniformScaleBitmap(originBitmap, Size(widgetSize.width, widgetSize.height))
        var finalBitmap = uniformBitmap
        //模糊度
        if(blurVague > 0){
            // The blur runs on the scaled bitmap with a 0.4 scale factor and radius vagueProgress.
            // If it throws, the unblurred bitmap is kept.
            try {
                finalBitmap = ImageUtils.fastBlur(uniformBitmap,0.4f, blurVague.toFloat())
            } catch (e: Exception) {
            }
        }

        //条目上方颜色
        if ( colorAlpha > 0f) {
            //条目上层颜色
            val layerColor = ColorUtils.setAlphaComponent(Color.BLACK, colorAlpha)
            // The overlay is painted into the bitmap before rounding, so the darkening follows the
            // rounded corners.
            finalBitmap = ImageUtils.drawColor(finalBitmap,layerColor)
        }

        //圆角
        val roundBitmap = ImageUtils.toRoundCorner(finalBitmap,AppWidgetHelper.itemSpacing)
        // Drawn from the canvas origin with corner radius itemSpacing, matching the other
        // background paths.
        mCanvas.drawBitmap(roundBitmap,0f,0f,null)
    }

    /**
     * Draws the attribute info's background in this order of precedence. A non-zero bgColor is
     * painted as a rounded rect, so colour 0 means no colour. Next come bgUrl and then the theme
     * image; with none of them, only the overlay and, on MIDDLE, the brand icon are drawn. Image
     * handling matches drawEventBackground, except that bgLayerAlpha is used directly as the
     * overlay's 0–1 alpha.
     */
    private suspend fun drawAttrBackground(mCanvas: Canvas) {
        val widgetSize = awConfig.extWidgetSize()
        val brandTheme = ThemeFactory.INSTANCE.getThemeByForm(remindEvent.brandName)
        val imageUrl = mAttrInfo.bgUrl
        val blurVague = mAttrInfo.bgVague
        val colorAlpha = mAttrInfo.bgLayerAlpha
        val colorInt = mAttrInfo.bgColor
        val widgetWidth = widgetSize.width
        val brandBackDrawableId = themeBackgroundRes(remindEvent)
        if(colorInt != 0){
            //纯色背景
            val bgDrawable = GradientDrawable().apply {
                setBounds(0, 0, widgetSize.width, widgetSize.height)
                setColor(colorInt)
                cornerRadius = AppWidgetHelper.itemSpacing
            }
            bgDrawable.draw(mCanvas)

            // Overlay on top of the solid colour, with the same bounds and corner radius.
            if ( colorAlpha > 0f) {
                //条目上层颜色
                val layerColor = ColorUtils.setAlphaComponent(Color.BLACK, colorAlpha)
                val layerRectBackDrawable = GradientDrawable().apply {
                    setBounds(0, 0, widgetSize.width, widgetSize.height)
                    setColor(layerColor)
                    cornerRadius = AppWidgetHelper.itemSpacing
                }
                layerRectBackDrawable.draw(mCanvas)
            }
            return
        }

        // Same no-image fallback as drawEventBackground. This is also the condition under which
        // drawTextWithDayBadge narrows its title.
        if(imageUrl.isNullOrEmpty() && brandBackDrawableId == -1){
            //纯默认背景
            if ( colorAlpha > 0f) {
                //条目上层颜色
                val layerColor = ColorUtils.setAlphaComponent(Color.BLACK, colorAlpha)
                val layerRectBackDrawable = GradientDrawable().apply {
                    setBounds(0, 0, widgetSize.width, widgetSize.height)
                    setColor(layerColor)
                    cornerRadius = AppWidgetHelper.itemSpacing
                }
                layerRectBackDrawable.draw(mCanvas)
            }

            if(awConfig.toAwWidgetSize() == AwWidgetSize.MIDDLE){
                //绘制抠图
                val iconBitmap = ImageUtils.getBitmap(brandTheme.widgetIcon)
                val left = widgetSize.width - iconBitmap.width.toFloat() * 1f
                val top = widgetSize.height - iconBitmap.height.toFloat() * 1f
                mCanvas.drawBitmap(iconBitmap,left, top,null)
                recycleBitmap(iconBitmap)
            }
            return
        }

        //自定义背景
        val originBitmap = withContext(Dispatchers.IO){
            // The URL is tried first, then the bundled theme image. Exceptions turn into null and
            // reach the fallback below.
            try {
                if(!imageUrl.isNullOrEmpty()){
                    //自定义背景基于网络资源url
                    GlideApp.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .submit()
                        .get()
                }else{
                    GlideApp.with(context)
                        .asBitmap()
                        .load(brandBackDrawableId)
                        .submit()
                        .get()
                }
            }catch (e: Exception){
                null
            }
        }

        // On a load failure, only MIDDLE widgets get the icon, and no overlay is drawn.
        if(originBitmap == null){
            //绘制纯默认背景
            if(awConfig.toAwWidgetSize() == AwWidgetSize.MIDDLE){
                val iconBitmap = ImageUtils.getBitmap(brandTheme.widgetIcon)
                val left = widgetSize.width - iconBitmap.width.toFloat() * 1f
                val top = widgetSize.height - iconBitmap.height.toFloat() * 1f
                mCanvas.drawBitmap(iconBitmap,left, top,null)
                recycleBitmap(iconBitmap)
            }
            return
        }

        //缩放
        val uniformBitmap = uniformScaleBitmap(originBitmap, Size(widgetSize.width, widgetSize.height))
        var finalBitmap = uniformBitmap
        //模糊度
        if(blurVague > 0){
            // If the blur throws, the scaled bitmap is kept.
            try {
                finalBitmap = ImageUtils.fastBlur(uniformBitmap,0.4f, blurVague.toFloat())
            } catch (e: Exception) {
            }
        }

        //条目上方颜色
        if ( colorAlpha > 0f) {
            //条目上层颜色
            val layerColor = ColorUtils.setAlphaComponent(Color.BLACK, colorAlpha)
            finalBitmap = ImageUtils.drawColor(finalBitmap,layerColor)
        }

        //圆角
        val roundBitmap = ImageUtils.toRoundCorner(finalBitmap,AppWidgetHelper.itemSpacing)
        mCanvas.drawBitmap(roundBitmap,0f,0f,null)
    }

    /**
     * Maps the event's background mode and system theme to a drawable resource, or -1 for none.
     * showMode 0 uses the brand theme's cardBgStyle fields and handles only THEME5 to THEME8. Any
     * other showMode picks one of eight bundled images for THEME1 to THEME8. Callers read -1 as no
     * bundled background.
     */
    fun themeBackgroundRes(remindEvent: RemindEvent): Int {
        val showMode = remindEvent.backgroundURL.showMode
        val systemTheme = remindEvent.backgroundURL.systemBgTheme
        val brandTheme = ThemeFactory.INSTANCE.getThemeByForm(remindEvent.brandName)

        if(showMode == 0){
            // 展示A背景
            return when (systemTheme) {
                "THEME5" -> brandTheme.cardBgStyle5B
                "THEME6" -> brandTheme.cardBgStyle6B
                "THEME7" -> brandTheme.cardBgStyle7B
                "THEME8" -> brandTheme.cardBgStyle8B
                else -> -1
            }
        }

        //展示B背景
        return when (remindEvent.backgroundURL.systemBgTheme) {
            "THEME1"-> R.mipmap.icon_custom_bg_b_theme1
            "THEME2"-> R.mipmap.icon_custom_bg_b_theme2
            "THEME3"-> R.mipmap.icon_custom_bg_b_theme3
            "THEME4"-> R.mipmap.icon_custom_bg_b_theme4
            "THEME5"-> R.mipmap.icon_custom_bg_b_theme5
            "THEME6"-> R.mipmap.icon_custom_bg_b_theme6
            "THEME7"-> R.mipmap.icon_custom_bg_b_theme7
            "THEME8"-> R.mipmap.icon_custom_bg_b_theme8
            else -> -1
        }
    }

    /**
     * Draws the event's text and runs last in toBitmap, so the text covers backgrounds and
     * stickers. SMALL widgets use the three-line layout, and every other size uses the badge
     * layout.
     */
    override suspend fun drawBackground(mCanvas: Canvas) {
        if(awConfig.toAwWidgetSize() == AwWidgetSize.SMALL){
            drawSmallText(mAttrInfo,mCanvas)
        }else{
            drawTextWithDayBadge(mAttrInfo,mCanvas)
        }
    }

    /**
     * drawBrandBackground always draws first; attrId -1 takes the background from the event's own settings, and any
     * other value from the attribute info.
     */
    override suspend fun drawForeground(mCanvas: Canvas) {
        drawBrandBackground(mCanvas)
        if(mAttrInfo.attrId == -1L){
            //自定义背景
            drawEventBackground(mCanvas)
        }else{
            //默认背景
            drawAttrBackground(mCanvas)
        }
    }

    /**
     * Creates a new widget-sized ARGB_8888 bitmap on each call and paints it in order: backgrounds
     * through drawForeground, stickers through drawBorder, then text through drawBackground.
     * Changing this order changes which layer covers which. The finished bitmap goes back to the
     * caller.
     */
    override suspend fun toBitmap(): Bitmap {
        val widgetSize = awConfig.extWidgetSize()
        val bitmap = Bitmap.createBitmap(widgetSize.width,widgetSize.height,Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawForeground(canvas)
        drawBorder(canvas)
        drawBackground(canvas)
        return bitmap
    }
}
