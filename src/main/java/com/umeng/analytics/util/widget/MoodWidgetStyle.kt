/*
 * Renders the 2x2 mood widget: bindContent turns the entity into a mood config, and renderWidget
 * binds the mood views and then the content background. The mood note is drawn into a bitmap the
 * size of the host view. It holds the intro text, cut to one width with a trailing ellipsis, a
 * half-transparent rule below it, and today's date as MM/dd. Offsets scale with the canvas, taking
 * 150 as the reference unit on each axis.
 */
package com.umeng.analytics.util.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint
import android.util.Size
import android.view.View
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwMoodRes
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByMood

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.kj.core.ext.dp
import com.umeng.analytics.util.widget2.TextLayoutHelper

class MoodWidgetStyle(pt: AwPageType, awSize: AwWidgetSize) :
    BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = MoodWidgetStyle::class.java.simpleName

    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_MOOD_01.viewType

    /**
     * Only the widget edit page uses its own holder layout; every other page type shares the
     * public 2x2 holder.
     */
    override val layoutId: Int get() =
        if (pageType == AwPageType.WIDGET_EDIT)
            R.layout.layout_style_2x2_mood01_holder
        else
            R.layout.layout_style_2x2_pub_holder_my

    override fun getContentLayoutId(): Int = R.layout.layout_style_2x2_mood_01_app


    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // If the entity is not a mood config, nothing is rendered.
        asConfByMood(entity)?.let {
            renderWidget(view, it)
        }
    }


    companion object {

        //绑定基础数据
        suspend fun bindMoodViews(view: View, templateConf: AwTemplateConfByMood) {
            //心情
            val moodTxtIv = view.findViewById<ImageView>(R.id.mood_txt_iv)
            // The view must already be laid out with a nonzero width and height, because
            // Bitmap.createBitmap rejects zero sizes.
            val moodFlagIv = view.findViewById<ImageView>(R.id.mood_flag_iv)
            //绑定心情记笔记图片
            moodTxtIv.setImageBitmap(
                createMoodTextBitmap(
                    moodIntro = templateConf.moodIntro?:"",
                    canvasSize = Size(view.width, view.height),
                    color = templateConf.textColor,
                )
            )
            //绑定心情标识
            val moodResId:Int = (templateConf.moodResFlagArray?.firstOrNull() ?: AwMoodRes.NONE.dbValue)
            // Only the first mood flag is shown; a null or empty array falls back to
            // AwMoodRes.NONE.
            moodFlagIv.setImageResource(AwMoodRes.fromDbValue(moodResId).resId)

        }

        //绘制心情笔记图片
        fun createMoodTextBitmap(
            moodIntro: String,
            canvasSize: Size,
            color: Int = Color.BLACK,
            widthScale: Float = 150f,
            heightScale: Float = 150f
        ): Bitmap {
            //创建画板
            val canvasBitmap: Bitmap = Bitmap.createBitmap(
                canvasSize.width,
                canvasSize.height,
                Bitmap.Config.ARGB_8888
            )
            //创建画笔
            val paintCanvas = Canvas(canvasBitmap)
            val paintHorizontalLine = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // The rule uses the text color at half alpha.
                this.color = ColorUtils.setAlphaComponent(color, 0.5f)
                this.strokeWidth = 1f.dp
                this.style = Paint.Style.FILL
            }
            val paintText = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = color
                this.textSize = 12f.dp
                this.typeface = Typeface.DEFAULT_BOLD
            }
            //文本
            val textWidth = paintText.measureText(moodIntro)
            // widthScale is a Float, so this divides in floating point: 24/150 of the width is
            // reserved as the left and right margins. For a width of 300 that gives 48 px, leaving
            // 252 px for text.
            val textSpaceHorizontal = canvasSize.width * (24 / widthScale)
            val availableTextWidth = (canvasSize.width - textSpaceHorizontal)
            //实际文本宽度
            val actualTextWidth = textWidth.coerceAtMost(availableTextWidth)
            //文本内容
            val textContent = if (textWidth > availableTextWidth) {
                // 计算可用的文本宽度（减去省略号的宽度）
                val availableWidth = actualTextWidth - paintText.measureText("…")
                // 计算可以容纳的字符数
                val charCount = TextLayoutHelper.countFittingChars(paintText, availableWidth, moodIntro)
                // 添加省略号
                "${moodIntro.substring(0, charCount)}…"
            } else {
                // Text that already fits is drawn unchanged.
                moodIntro
            }
            // The layout width is the clamped text width, so the underline drawn later matches the
            // text and not the full canvas.
            val textLayout = TextLayoutHelper.buildLayout(textContent, paintText, actualTextWidth.toInt())

            //时间
            val timeContent = TimeUtils.millis2String(System.currentTimeMillis(), "MM/dd")
            // The date layout spans the whole canvas width and is left aligned.
            val timeLayout = TextLayoutHelper.buildLayout(timeContent,paintText,canvasSize.width, alignment = Layout.Alignment.ALIGN_NORMAL)

            // 绘制文本内容
            paintCanvas.run {
                save()
                // This shifts by 12/150 of the width and 8/150 of the height; on a 300x300 canvas
                // that is (24, 16) px.
                translate(12 / widthScale * canvasSize.width, 8 / heightScale * canvasSize.height)
                textLayout.draw(this)
                // This moves below the text block plus a gap of 3/150 of the height, which is 6 px
                // at height 300.
                translate(0f, canvasSize.height * (3 / heightScale) + textLayout.height)
                drawLine(0f, 0f, textLayout.width.toFloat(), 0f, paintHorizontalLine)
                translate(0f, canvasSize.height * (3 / heightScale))
                timeLayout.draw(this)
                // Restores the canvas to its state before the translations; the finished bitmap is
                // then returned.
                restore()
            }
            return canvasBitmap
        }

        suspend fun renderWidget(view: View, templateConf: AwTemplateConfByMood) {
            //绑定后的数据
            bindMoodViews(view, templateConf)
            //绑定背景数据
            val imgUrl = templateConf.bgImgUrl
            val contentBgImgView = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            val bgIsTrans = templateConf.bgIsTrans
            val sizeStyle = templateConf.sizeStyle
            // The background takes the config's transparency flag, local image path, size style
            // decoded from its stored value and picture item, and passes this style's mood
            // drawable as bgResId.
            setContentBg2(
                context = view.context,
                bgIsTrans = bgIsTrans,
                view = contentBgImgView,
                localBgPath = imgUrl,
                bgResId = R.drawable.sh_2x2_mood_01_bg_content,
                awSize = AwWidgetSize.fromDbValue(sizeStyle),
                item = AwPicItem.findByItemId(templateConf.awPicItemId),
                pageTypeCreateAW = templateConf.tempPreviewFlag
            )
        }

    }
}
