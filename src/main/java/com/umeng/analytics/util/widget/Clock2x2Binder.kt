/*
 * Renders a 2x2 clock widget whose whole face is drawn into one bitmap. bindContent turns the item
 * into an AwTemplateConfByTimeClock, and bindBackground draws the dial before handing the
 * background to BaseWidgetBinder.setContentBg2. createClockBitmap scales a dial image to the view
 * size. It stacks the day number with the weekday on its left and the month on its right, puts
 * AM/PM below, and adds three progress rings fed by DeviceInfo for volume, brightness and battery.
 * Ring positions use a 136-unit grid that is scaled to the canvas, and the date helpers read a
 * fresh default Calendar.
 */
package com.umeng.analytics.util.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Size
import android.view.View
import android.widget.AnalogClock
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.kj.core.ext.dp
import com.umeng.analytics.util.widget2.DeviceInfo
import com.umeng.analytics.util.widget2.TextLayoutHelper

import java.util.Calendar

class Clock2x2Binder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val TAG2 = Clock2x2Binder::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_TIME_CLOCK_05.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_time_clock_05_app
    }

    /**
     * Nothing is bound unless asConfByTimeClock yields a config, so for any other item the view
     * keeps its previous content.
     */
    override suspend fun bindContent(view: View, item: MultiItemEntity) {
        asConfByTimeClock(item)?.apply {
            bindBackground(view,this)
        }
    }

    companion object{

        /**
         * The dial image goes into the center view first, and then the content background is
         * applied from the same config.
         */
        suspend fun bindBackground(parentView: View, confClock2x2: AwTemplateConfByTimeClock) {

            bindDial(parentView,confClock2x2)

            BaseWidgetBinder.setContentBg2(parentView.context
                , confClock2x2.bgIsTrans
                , parentView.findViewById(R.id.aw_widget_pub_content_bg)
                , confClock2x2.bgImgUrl
                , R.drawable.sh_2x2_time_clock_04_bg_content
                , AwWidgetSize.fromDbValue(confClock2x2.sizeStyle)
                , AwPicItem.findByItemId(confClock2x2.awPicItemId)
                , confClock2x2.tempPreviewFlag
            )
        }

        suspend fun bindDial(parentView: View, confClock2x2: AwTemplateConfByTimeClock) {
            //表盘容器
            val clockWidget = parentView.findViewById<AnalogClock>(R.id.time_clock_ac)
            //表盘中心
            val clockCenter = parentView.findViewById<ImageView>(R.id.time_clock_center_iv)

            // A textColor of 0 is treated as unset and becomes white, so fully transparent black
            // can never be chosen as the dial color.
            val dialColor = confClock2x2.textColor.let {
                if (it == 0){
                    Color.WHITE
                } else it
            }

            // The bitmap takes the parent view's current width and height, so the view must
            // already be laid out; Bitmap.createBitmap rejects a zero size.
            clockCenter.setImageBitmap(createClockBitmap(Size(parentView.width, parentView.height), dialColor))

        }

        /**
         * 绘制圆弧进度条
         */
        private fun drawProgressRing(
            canvas: Canvas, progress: Int, canvasSize: Size,
            ringColor: Int, progressRingColor: Int,
            x: Float, y: Float, iconId: Int, textColor: Int = Color.WHITE
        ) {
            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = 5f.dp.toFloat()
            mPaint.strokeCap = Paint.Cap.ROUND   // 设置线条两端的样式为圆形，圆角效果

            val source = ImageUtils.getBitmap(iconId)
            // The ring diameter and icon size follow the canvas width: at a width of 272,
            // circleSize is about 66 and midSize is about 22.
            val circleSize: Float = 0.24264705882352941f * canvasSize.width.toFloat()
            val midSize = 0.080882352941176471f * canvasSize.width.toFloat()
            val scaleBitmap = ImageUtils.scale(source, midSize.toInt(), midSize.toInt())
            canvas.save()

            // x and y are given on a 136-unit grid, so at a width of 272 an x of 18 becomes a 36
            // px offset.
            val leftMargin: Float = x / 136 *  canvasSize.width
            val topMargin: Float = y / 136 *  canvasSize.height
            canvas.translate(leftMargin, topMargin)

            // 绘制背景圆弧
            mPaint.color = ringColor
            val rectF = RectF(0f, 0f, circleSize, circleSize)
            // Angles run clockwise from 3 o'clock, so starting at 120° with a 300° sweep leaves a
            // 60° gap at the bottom.
            canvas.drawArc(
                rectF, 120f, 300f, false, mPaint
            )
            // 绘制进度圆弧
            mPaint.color = progressRingColor
            // The sweep is progress percent of 300°, so 50 gives 150°. It is not clamped, so 120
            // would give 360°.
            canvas.drawArc(rectF, 120f, progress / 100f * 300f, false, mPaint)


            // 宽度有限，高度随意
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaint.color = textColor
            textPaint.textSize = 9f.dp.toFloat()

            val per = "${progress}%"
            // The text is wrapped to the ring's diameter, and cy centers the layout vertically
            // inside the ring.
            val layout = TextLayoutHelper.buildLayout(per, textPaint, circleSize.toInt())
            val cx: Float = 0f
            val cy: Float = (circleSize - layout.height) / 2
            canvas.translate(cx, cy)
            layout.draw(canvas)


            // Translations add up, so subtracting cy cancels the text offset. With circleSize 66
            // and midSize 22, the icon lands 22 right and 49.5 down from the ring's top-left, in
            // the bottom gap.
            canvas.translate(
                (circleSize - midSize) / 2,
                circleSize - midSize * 0.75f - cy
            )
            canvas.drawBitmap(scaleBitmap, Matrix(), null)
            // restore drops this ring's translations, so the next call starts again from the
            // canvas origin.
            canvas.restore()
        }

        fun getAmPm(timeMills: Long = System.currentTimeMillis()):String{
            return if (TimeUtils.isAm(timeMills)) "AM" else "PM"
        }

        /**
         * 获取号数
         */
        fun getDayOfMonth(timeMills: Long): String {
            // Calendar.getInstance uses the default time zone, so the day can differ from UTC near
            // midnight.
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(timeMills)
            // 获取"日"字段在月份中的值，即日期在一个月中的天数
            return calendar[Calendar.DAY_OF_MONTH].toString()
        }

        fun getWeekdayName(timeMills: Long): String? {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(timeMills)
            // 获取"星期"字段在一周中的值，注意：1表示星期天，2表示星期一，以此类推
            var weekNumber = calendar[Calendar.DAY_OF_WEEK].toString()
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so 4 maps to "WED".
            when (weekNumber) {
                "1" -> weekNumber = "SUN"
                "2" -> weekNumber = "MON"
                "3" -> weekNumber = "TUE"
                "4" -> weekNumber = "WED"
                "5" -> weekNumber = "THU"
                "6" -> weekNumber = "FRI"
                "7" -> weekNumber = "SAT"
                else -> {}
            }
            return weekNumber
        }

        fun getMonthName(timeMills: Long = System.currentTimeMillis()): String? {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(timeMills)
            var monthNumber: String = ""
            // MONTH is zero-based. September gives the four-letter "SEPT", and any unmatched value
            // leaves the empty string.
            when (calendar[Calendar.MONTH]) {
                Calendar.JANUARY -> monthNumber = "JAN"
                Calendar.FEBRUARY -> monthNumber = "FEB"
                Calendar.MARCH -> monthNumber = "MAR"
                Calendar.APRIL -> monthNumber = "APR"
                Calendar.MAY -> monthNumber = "MAY"
                Calendar.JUNE -> monthNumber = "JUN"
                Calendar.JULY -> monthNumber = "JUL"
                Calendar.AUGUST -> monthNumber = "AUG"
                Calendar.SEPTEMBER -> monthNumber = "SEPT"
                Calendar.OCTOBER -> monthNumber = "OCT"
                Calendar.NOVEMBER -> monthNumber = "NOV"
                Calendar.DECEMBER -> monthNumber = "DEC"
                Calendar.UNDECIMBER -> monthNumber = "UND"
                else -> {}
            }
            return monthNumber
        }


        /**
         *生成时钟的位图
         */
        fun createClockBitmap(canvasSize: Size,dialColor:Int = Color.WHITE):Bitmap{
            // ARGB_8888 keeps an alpha channel, so areas the dial image leaves transparent stay
            // transparent in the widget.
            val dstBmp = Bitmap.createBitmap(canvasSize.width, canvasSize.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(dstBmp)
            //绘制表盘
            val dial = ImageUtils.getBitmap(R.mipmap.icon_aw_time_clock_5_dial )
            // The dial is stretched to the full canvas, so its aspect ratio follows the view and
            // is not kept.
            val scaleBitmap = ImageUtils.scale(dial, canvasSize.width, canvasSize.height)
            canvas.drawBitmap(scaleBitmap, Matrix(),null)

            // The day, weekday and month are all read from this one timestamp; getAmPm is called
            // without it and reads the clock again.
            val timeMills = System.currentTimeMillis()
            // 初始化文本画笔
            val style = TextPaint(Paint.ANTI_ALIAS_FLAG)
            style.textSize = 9f.dp.toFloat()

            // 初始化文本画笔-加粗
            val numStyle = TextPaint(Paint.ANTI_ALIAS_FLAG)
            numStyle.textSize = 12f.dp.toFloat()
            numStyle.color = dialColor
            numStyle.typeface = Typeface.DEFAULT_BOLD

            val dayText = getDayOfMonth(timeMills)
            val dayWidth = canvasSize.width * 0.11029412f
            val numLayout = TextLayoutHelper.buildLayout(
                dayText, numStyle, dayWidth.toInt()
            )
            canvas.save()
            // The day is centered on the layout's width and not its ink, so a narrow number sits
            // centered within dayWidth.
            val dayMarginLeft = (canvasSize.width - numLayout.width) / 2f
            val dayMarginTop = 0.1985294f * canvasSize.height
            // Later translates are relative to this point, so the weekday and month are placed
            // against the day text.
            canvas.translate(dayMarginLeft, dayMarginTop.toFloat()) // 这里使用偏移量来绘制日和月文本。
            numLayout.draw(canvas)

            style.color = Color.parseColor("#199BFB")
            val weekText = getWeekdayName(timeMills)?:""
            val weekLayout = weekText.let {
                TextLayoutHelper.buildLayout(
                    it, style, style.measureText(it).toInt()
                )
            }
            // This vertically centers the smaller weekday text against the taller day number.
            val margin = (numLayout.height - weekLayout.height) / 2f
            // The weekday's right edge sits 1dp left of the day layout.
            canvas.translate(-(weekLayout.width + 1f.dp).toFloat(), margin)
            weekLayout.draw(canvas)

            val monthText = getMonthName(timeMills)?:""
            val monthLayout = monthText.let {
                TextLayoutHelper.buildLayout(
                    it, style, style.measureText(it).toInt()
                )
            }
            // The month shifts right by the weekday width, two 1dp gaps and the day width. With a
            // weekday of 20, a day of 30 and 1dp of 2, that is 54, so the month starts 2 after the
            // day's right edge.
            canvas.translate((weekLayout.width + 1f.dp * 2 + numLayout.width).toFloat(), 0f)
            monthLayout.draw(canvas)
            canvas.restore()

            canvas.save()
            val amOrPm = getAmPm()
            // Translucent white, independent of dialColor.
            style.color = ColorUtils.setAlphaComponent(Color.WHITE, 0.56f)
            val amLayout = TextLayoutHelper.buildLayout(amOrPm, style, style.measureText(amOrPm).toInt())
            // AM/PM is positioned absolutely, centered under the day row at dayMarginTop plus the
            // day's height.
            canvas.translate((canvasSize.width - amLayout.width) / 2f, dayMarginTop + numLayout.height)
            amLayout.draw(canvas)
            canvas.restore()


            val ring1BgColor = Color.parseColor("#064E7E")
            val ring1ProgressColor = Color.parseColor("#43C6FA")
            // Rings sit at grid (18,52) for volume, (84,52) for brightness and (52,84) for
            // battery, with dialColor as their text color.
            drawProgressRing(
                canvas, DeviceInfo.getVolumePercent(), canvasSize,
                ring1BgColor, ring1ProgressColor,
                18f, 52f, R.mipmap.icon_aw_time_clock_4_yl,dialColor
            )
            val ring2bgColor = Color.parseColor("#5C421A")
            val ring2ProgressColor = Color.parseColor("#FFD942")
            drawProgressRing(
                canvas, DeviceInfo.getScreenBrightnessPercent(), canvasSize,
                ring2bgColor, ring2ProgressColor,
                84f, 52f, R.mipmap.icon_aw_time_clock_4_ld,dialColor
            )

            val ring3bgColor = Color.parseColor("#164A32")
            val ring3ProgressColor = Color.parseColor("#47FFAA")
            drawProgressRing(
                canvas, DeviceInfo.getBatteryLevel(), canvasSize,
                ring3bgColor, ring3ProgressColor,
                52f, 84f, R.mipmap.icon_aw_time_clock_4_dl,dialColor
            )

            // The bitmap is new on each call, and the caller passes it straight to the center
            // ImageView.
            return dstBmp
        }

    }


}
