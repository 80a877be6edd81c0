/*
 * Renders a calendar-style event card into a bitmap sized from the widget config. toBitmap creates
 * an ARGB_8888 bitmap and calls drawForeground, drawBorder and drawBackground on one canvas in
 * that order. That order puts the images from drawForeground beneath the title and day text
 * painted by drawBackground. Both draw methods split the height the same way: a top band holds the
 * themed header and title, and the rest holds the rounded bottom image with the day count and
 * date.
 */
package com.umeng.analytics.util.photowall2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint

import androidx.core.content.ContextCompat

import cn.yq.days.R
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.extWidgetSize
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.AppWidgetHelper

import com.blankj.utilcode.util.ImageUtils
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.widgetrender.WidgetRenderer

import kotlin.math.abs

/** 日历事件2x2小部件日历卡片渲染器 */
class CalendarEventRenderer(
    val context: Context, val awConfig: AwWidgetConfig,
    val remindEvent: RemindEvent,
    val mAttrInfo: AwWidgetAttributeInfo
) : WidgetRenderer {

    override suspend fun drawForeground(canvas: Canvas) {
        val widgetSize = awConfig.extWidgetSize()
        val theme = ThemeFactory.INSTANCE.getThemeByForm(remindEvent.brandName)
        // The top band is a fixed fraction of the widget height. For a 200 px tall widget it is
        // about 57.5 px, leaving about 142.5 px below. drawBackground repeats this math, so both
        // must stay in step.
        val topDailyItemTitleHeight = widgetSize.height * 0.28767124f
        val bottomContainerHeight = widgetSize.height - topDailyItemTitleHeight

        // draw daily item top part
        ContextCompat.getDrawable(context, theme.widget2x2Style2TopBg)?.also { drawable ->
            drawable.setBounds(0, 0, widgetSize.width, topDailyItemTitleHeight.toInt())
            drawable.draw(canvas)
        }

        // draw daily item background
        val bottomBg = ImageUtils.scale(
            ImageUtils.getBitmap(R.mipmap.icon_widget_2x2_style2_bottom_bg),
            widgetSize.width, bottomContainerHeight.toInt(),
        )
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. The
        // zeros keep the top corners square where the image meets the header band, and only the
        // bottom corners are rounded by itemSpacing. There is no border.
        val bottomBgRound = ImageUtils.toRoundCorner(
            bottomBg, floatArrayOf(
                0f, 0f, 0f, 0f,
                AppWidgetHelper.itemSpacing, AppWidgetHelper.itemSpacing,
                AppWidgetHelper.itemSpacing, AppWidgetHelper.itemSpacing
            ),
            0f, 0
        )

        canvas.save()
        // The bitmap is drawn at its origin, so the canvas is shifted down by the band height to
        // place it below the header. restore undoes the shift before later drawing.
        canvas.translate(0f, topDailyItemTitleHeight)
        // draw bottom bg
        canvas.drawBitmap(bottomBgRound, Matrix(), null)
        canvas.restore()
    }

    override suspend fun drawBackground(canvas: Canvas) {
        val widgetSize = awConfig.extWidgetSize()
        val topDailyItemTitleHeight = widgetSize.height * 0.28767124f
        val bottomContainerHeight = widgetSize.height - topDailyItemTitleHeight

        // 绘制事件标题
        val title = remindEvent.getTitleWithStatus()
        // Zero days shows the word for today. Any other count shows its absolute value, so -3 and
        // 3 both render as 3.
        val lunarDayText = when (val dayCount = remindEvent.differDayCount) {
            0 -> "今天"
            else -> "${abs(dayCount)}"
        }
        val remindDayText = remindEvent.getTargetDayText()

        val margin = 5f.dp
        val titleTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 15f.dp
            typeface = Typeface.DEFAULT_BOLD
        }
        val titleStaticLayout = makeTextStaticLayout(
            title, titleTextPaint, (widgetSize.width - margin * 2).toInt()
        )
        // This centers the title vertically in the top band: a 20 px tall layout in a 57.5 px band
        // starts at 18.75 px. The layout width leaves the 5dp margin on both sides.
        val titleVerticalOffset = (topDailyItemTitleHeight - titleStaticLayout.height) / 2f
        canvas.save()
        canvas.translate(margin, titleVerticalOffset)
        titleStaticLayout.draw(canvas)
        canvas.restore()

        // 绘制日历底部区域
        val lunarDayTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 40f.dp
            color = Color.BLACK
            typeface = Typeface.DEFAULT_BOLD
        }
        val lunarDayTextLayout = makeTextStaticLayout(
            lunarDayText, lunarDayTextPaint,
            widgetSize.width,
        )
        val remindDayTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 9f.dp
            color = Color.parseColor("#848484")
        }
        val marginInt = 5f.dpInt
        val remindDayTextLayout = makeTextStaticLayout(
            remindDayText, remindDayTextPaint,
            widgetSize.width - marginInt * 2,
            lineSpacingMultiplier = 1.2f
        )

        val textHeight = lunarDayTextLayout.height + remindDayTextLayout.height
        // The day count and the date are stacked and centered together in the bottom part,
        // starting below the band. The date is drawn right under the day count's height.
        val verticalOffset = topDailyItemTitleHeight + (bottomContainerHeight - textHeight) / 2f

        // 绘制天数
        canvas.save()
        canvas.translate(0f, verticalOffset)
        lunarDayTextLayout.draw(canvas)
        canvas.restore()

        // 绘制提醒日期
        canvas.save()
        // The date is inset by the margin on the left, matching its width less two margins, while
        // the day count spans the full width from x 0.
        val remindDayHorizontalOffset = marginInt.toFloat()
        canvas.translate(remindDayHorizontalOffset, verticalOffset + lunarDayTextLayout.height)
        remindDayTextLayout.draw(canvas)
        canvas.restore()
    }

    override suspend fun toBitmap(): Bitmap {
        val widgetSize = awConfig.extWidgetSize()
        val widgetWidth = widgetSize.width
        val widgetHeight = widgetSize.height

        val bitmap = Bitmap.createBitmap(widgetWidth, widgetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawForeground(canvas)
        drawBorder(canvas)
        drawBackground(canvas)

        return bitmap
    }

    override suspend fun drawBorder(canvas: Canvas) {

    }

    override suspend fun renderBitmap(): Bitmap {
        return Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
    }
}
