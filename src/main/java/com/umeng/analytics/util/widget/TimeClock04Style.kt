/*
 * Renders a 2x2 clock widget whose face is a single bitmap drawn in code. bindContent turns the
 * entity into a time-clock config and passes it to loadBackground, which draws the face through
 * bindClock and then applies the content background. createClockBitmap paints the dial, the day of
 * month flanked by weekday and month, an AM/PM label, and three progress rings for volume,
 * brightness and battery, each drawn by drawProgressRing. The face reflects the time and device
 * state at the moment of binding.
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

/**
 * 2x2 时钟样式04组件
 */
class TimeClock04Style (pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt,awSize) {

    private val tag = TimeClock04Style::class.java.simpleName

    /**
     * 组件风格类型
     */
    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_TIME_CLOCK_04.viewType
    }

    /**
     * 主体内容展示页面
     */
    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_time_clock_04_app
    }

    /**
     * 显示内容与数据绑定
     */
    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // A null config leaves the content view unbound.
        val conf = asConfByTimeClock(entity)
        if(conf!=null) {
            Companion.loadBackground(view, conf)
        }
    }

    companion object {

        /*
        * @param canvas 画布
        * @param percent 进度
        * @param size 画布宽高
        * @param bgColor 环形底色
        * @param fgColor 进度前景色
        * @param x 横向位置(以136为基准)
        * @param y 纵向位置(以136为基准)
        * @param icon 进度图标
        * @param textColor 进度文本色
        * */
        private fun drawProgressRing(
            canvas: Canvas,
            percent: Int,
            size: Size,
            bgColor: Int,
            fgColor: Int,
            x:Float,
            y:Float,
            icon: Int,
            textColor: Int = Color.WHITE
        ) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 5f.dp
                strokeCap = Paint.Cap.ROUND
            }
            val iconBm = ImageUtils.getBitmap(icon)

            // Icon and ring sizes scale with canvas width. On a 272px-wide canvas the icon is
            // about 22px and the ring box about 66px square.
            val iconSize = size.width * 0.080882356f
            val iconSizeInt = iconSize.toInt()
            val scaleBm = ImageUtils.scale(iconBm,iconSizeInt,iconSizeInt)
            canvas.save()
            val ringSize = size.width * 0.24264705f
            // x and y are given on a 136-unit grid and mapped onto the canvas. On a 272x272
            // canvas, x=18 and y=52 move the origin to (36, 104).
            canvas.translate((x/136f)*size.width,(y/136f)*size.height)
            paint.color = bgColor
            val rectF = RectF(0f, 0f, ringSize, ringSize)
            // The track starts at 120°, measured clockwise from 3 o'clock, and sweeps 300°,
            // leaving a 60° opening centered at the bottom of the ring.
            canvas.drawArc(rectF,120f, 300f, false, paint)
            paint.color = fgColor
            // The sweep is 3° per percent: 0% draws nothing, 50% draws 150°, and 100%
            // draws 300°, covering the whole track.
            canvas.drawArc(rectF,120f, (percent/100f)*300f , false, paint)

            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = textColor
                textSize = 9f.dp
            }
            val text = "$percent%"
            val layout = TextLayoutHelper.buildLayout(text,textPaint, ringSize.toInt())
            // textY centers the percentage text vertically in the ring box, and the origin stays
            // shifted by it for the icon step below.
            val textY = (ringSize-layout.height)/2f
            canvas.translate(0f,textY)
            layout.draw(canvas)

            val matrix2 = Matrix()
            val iconX = (ringSize-iconSize)/2f
            // iconY is measured from the already shifted origin, so subtracting textY puts the
            // icon's top at ringSize minus three quarters of the icon height. With a 66px ring and
            // a 22px icon, it spans 49.5 to 71.5, in the bottom opening and hanging a quarter
            // below the box.
            val iconY = (ringSize - (iconSize * 0.75f) - textY)
            canvas.translate(iconX,iconY)
            canvas.drawBitmap(scaleBm,matrix2,null)
            // restore undoes all three translations, so the next ring starts again from the canvas
            // origin.
            canvas.restore()
        }

        suspend fun loadBackground(view: View, conf: AwTemplateConfByTimeClock) {
            //获取通用背景配置
            val bgUrl = conf.bgImgUrl
            bindClock(view,conf)
            BaseWidgetBinder.setContentBg2(view.context,conf.bgIsTrans,view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg),
                bgUrl ,R.drawable.sh_2x2_time_clock_04_bg_content,
                AwWidgetSize.fromDbValue(conf.sizeStyle), AwPicItem.findByItemId(conf.awPicItemId),conf.tempPreviewFlag)
        }

        suspend fun bindClock(view: View, conf: AwTemplateConfByTimeClock){
            val clock = view.findViewById<AnalogClock>(R.id.time_clock_ac)
            //time_clock_center_iv
            val center = view.findViewById<ImageView>(R.id.time_clock_center_iv)
            // A textColor of 0 is treated as unset and replaced by white.
            val textColor = if(conf.textColor==0) Color.WHITE else conf.textColor
            // The bitmap matches the view's current size, so the view must already be laid out,
            // because Bitmap.createBitmap rejects a zero width or height.
            val bm = createClockBitmap(Size(view.width,view.height),textColor)
            center.setImageBitmap(bm)
        }

        fun getMeridiem(time: Long = System.currentTimeMillis()): String {
            return if(TimeUtils.isAm(time)) "AM" else "PM"
        }

        fun getDayOfMonth(time: Long): String {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(time)
            // Calendar.getInstance uses the default time zone, so the day follows the device's
            // local date.
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            return day.toString()
        }

        fun getWeekdayName(time: Long):String? {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Any other value falls through
            // and is returned as its number string.
            var week = calendar.get(Calendar.DAY_OF_WEEK)
            var weekdayName = week.toString()
            if ("1" == week.toString()) {
                weekdayName = "SUN"
            } else if ("2" == week.toString()) {
                weekdayName = "MON"
            } else if ("3" == week.toString()) {
                weekdayName = "TUE"
            } else if ("4" == week.toString()) {
                weekdayName = "WED"
            } else if ("5" == week.toString()) {
                weekdayName = "THU"
            } else if ("6" == week.toString()) {
                weekdayName = "FRI"
            } else if ("7" == week.toString()) {
                weekdayName = "SAT"
            }
            return weekdayName
        }

        fun getMonthName(time: Long = System.currentTimeMillis()):String? {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // MONTH is zero-based, so 0 is January. The value 12 is Calendar.UNDECIMBER, used only
            // by lunar calendars, and any other value gives an empty string.
            val monthOfYear = calendar.get(Calendar.MONTH)

            val monthName = when(monthOfYear) {
                0 -> "JAN"
                1 -> "FEB"
                2 -> "MAR"
                3 -> "APR"
                4 -> "MAY"
                5 -> "JUN"
                6 -> "JUL"
                7 -> "AUG"
                8 -> "SEPT"
                9 -> "OCT"
                10 -> "NOV"
                11 -> "DEC"
                12 -> "UND"
                else -> ""
            }
            return monthName
        }

        /**
         * 生成时钟背景
         */
        fun createClockBitmap(canvasSize:Size, textColor:Int = Color.WHITE): Bitmap {
            val bm = Bitmap.createBitmap(canvasSize.width,canvasSize.height,Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bm)
            // The dial is stretched over the whole canvas first, so every later element is painted
            // on top of it.
            canvas.drawBitmap(
                ImageUtils.scale(
                    ImageUtils.getBitmap(R.mipmap.icon_aw_time_clock_4_dial),
                    canvasSize.width,canvasSize.height),Matrix(),null
            )
            // The day, weekday and month all read this one timestamp, so they come from the same
            // instant.
            val time = System.currentTimeMillis()
            val knButPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 9f.dp
            }
            val tvTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 12f.dp
                color = textColor
                typeface = Typeface.DEFAULT_BOLD
            }
            val day = getDayOfMonth(time)
            val dayLayout =
                TextLayoutHelper.buildLayout(day,tvTextPaint, (canvasSize.width*0.11029412f).toInt())
            canvas.save()
            // dayX centers the day layout horizontally, and layoutY puts its top at about 19.85%
            // of the canvas height.
            val dayX = (canvasSize.width-dayLayout.width)/2f
            val layoutY = (0.1985294f*canvasSize.height)
            canvas.translate(dayX,layoutY)
            dayLayout.draw(canvas)

            //星期
            knButPaint.color = Color.parseColor("#FF7272")
            val week = getWeekdayName(time) ?: ""
            val weekLayout = TextLayoutHelper.buildLayout(week,knButPaint, knButPaint.measureText(week).toInt())
            // layout1Y aligns the smaller weekday text vertically with the day number. The shift
            // then moves left by the weekday width plus 1dp, so the weekday ends 1dp before the
            // day.
            val layout1Y = (dayLayout.height - weekLayout.height)/2f
            canvas.translate(-(weekLayout.width+1f.dp),layout1Y)
            weekLayout.draw(canvas)
            //月份
            val month = getMonthName(time) ?: ""
            val layout2 = TextLayoutHelper.buildLayout(month,knButPaint, knButPaint.measureText(month).toInt())
            // Measured from the weekday origin, moving right by the weekday width, 2dp and the day
            // width puts the month 1dp past the day layout's right edge, at the same vertical
            // offset.
            canvas.translate(weekLayout.width+1f.dp*2+dayLayout.width,0f)
            layout2.draw(canvas)

            // restore drops the day, weekday and month translations, so the AM/PM label is placed
            // from the canvas origin.
            canvas.restore()
            //AM
            canvas.save()
            val meridiemStr = getMeridiem()
            // The AM/PM label is white at 56% alpha, centered horizontally and placed directly
            // below the day layout.
            knButPaint.color = ColorUtils.setAlphaComponent(Color.WHITE,0.56f)
            val meridiemLayout = TextLayoutHelper.buildLayout(meridiemStr,knButPaint, knButPaint.measureText(meridiemStr).toInt())
            val meridiemX = (canvasSize.width - meridiemLayout.width)/2f
            canvas.translate(meridiemX, layoutY + dayLayout.height)
            meridiemLayout.draw(canvas)
            canvas.restore()


            val bgColor1 = Color.parseColor("#764B4B")
            val fgColor1 = Color.parseColor("#FF7272")
            // The rings sit on the 136-unit grid at (18,52) for volume, (84,52) for brightness and
            // (52,84) for battery. Each has a dark track under a bright progress arc.
            drawProgressRing(
                canvas = canvas,
                percent = DeviceInfo.getVolumePercent(),
                size = canvasSize,
                bgColor = bgColor1,
                fgColor = fgColor1,
                x = 18f,
                y = 52f,
                R.mipmap.icon_aw_time_clock_4_yl,
                textColor = textColor
            )
            //亮度
            val bgColor2 = Color.parseColor("#5C421A")
            val fgColor2 = Color.parseColor("#FFD942")
            drawProgressRing(
                canvas = canvas,
                percent = DeviceInfo.getScreenBrightnessPercent(),
                size = canvasSize,
                bgColor = bgColor2,
                fgColor = fgColor2,
                x = 84f,
                y = 52f,
                R.mipmap.icon_aw_time_clock_4_ld,
                textColor = textColor
            )
            //电量
            val bgColor3 = Color.parseColor("#164A32")
            val fgColor3 = Color.parseColor("#47FFAA")
            drawProgressRing(
                canvas = canvas,
                percent = DeviceInfo.getBatteryLevel(),
                size = canvasSize,
                bgColor = bgColor3,
                fgColor = fgColor3,
                x = 52f,
                y = 84f,
                R.mipmap.icon_aw_time_clock_4_dl,
                textColor = textColor
            )
            // bindClock sets this bitmap on the center ImageView.
            return bm
        }
    }

}
