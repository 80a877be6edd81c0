/*
 * Renders a 2x2 calendar-style widget. bindContent converts the list entity to an
 * AwTemplateConfByRL and hands it to the companion's bindBackground. That sets the weekday
 * picture, weekday text and dotted date, then loads the background image through
 * BaseWidgetBinder.setContentBg2. The companion functions need only a View and a config, so they
 * can be called without a binder instance.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByRL
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DateUtil
import java.util.Calendar

class Rl2x2WidgetStyle(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = Rl2x2WidgetStyle::class.java.simpleName

    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_RL_01.viewType

    override fun getContentLayoutId() = R.layout.layout_style_2x2_rl_01

    override suspend fun bindContent(contentView: View, entity: MultiItemEntity) {
        // When asConfByRL yields null, nothing is bound and the method returns early.
        val items = asConfByRL(entity) ?: return
        ContentBinder.bindBackground(contentView,items)
    }

    // 绑定布局到widgetView上,不要写业务逻辑
    companion object ContentBinder{
        suspend fun bindBackground(contentV: View, ui: AwTemplateConfByRL) {
            bindWeekAndDate(contentV,ui)
            val uri = ui.bgImgUrl
            val bgView : ImageView = contentV.findViewById(R.id.aw_widget_pub_content_bg)
            // The layout's drawable resource, the size rebuilt from its stored value and the
            // picture item looked up by id are passed along with the transparency and preview
            // flags.
            BaseWidgetBinder.setContentBg2(contentV.context,ui.bgIsTrans,bgView,uri,
                R.drawable.sh_2x2_rl_01_bg_content,
                AwWidgetSize.fromDbValue(ui.sizeStyle),
                AwPicItem.findByItemId(ui.awPicItemId),
                ui.tempPreviewFlag)
        }

        suspend fun bindWeekAndDate(contentV: View, ui: AwTemplateConfByRL) {
            // Keys are Calendar day constants, where SUNDAY is 1 and SATURDAY is 7, so a Sunday
            // (1) picks image 7, not image 1.
            val mapPic = mapOf(
                Calendar.MONDAY         to R.mipmap.rl_2x2_student_1,//一
                Calendar.TUESDAY        to R.mipmap.rl_2x2_student_2,//二
                Calendar.WEDNESDAY      to R.mipmap.rl_2x2_student_3,//三
                Calendar.THURSDAY       to R.mipmap.rl_2x2_student_4,//四
                Calendar.FRIDAY         to R.mipmap.rl_2x2_student_5,//五
                Calendar.SATURDAY       to R.mipmap.rl_2x2_student_6,//六
                Calendar.SUNDAY         to R.mipmap.rl_2x2_student_7,//日
            )
            // The weekday for the picture comes from a calendar in DateUtil's time zone, while the
            // two texts below are produced by DateUtil from the current millis.
            val cal = Calendar.getInstance(DateUtil.getTimeZone()) // 获取日历
            val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) // 获取当前日期周几
            val imgIv = contentV.findViewById<ImageView>(R.id.rl_img_iv)
            // Any day value missing from the map falls back to the first image.
            imgIv.setImageResource(mapPic.get(dayOfWeek) ?: R.mipmap.rl_2x2_student_1)
            val weekTv : TextView = contentV.findViewById(R.id.rl_week_tv)
            weekTv.text = DateUtil.getWeekdayText(System.currentTimeMillis())
            val dateTv : TextView = contentV.findViewById(R.id.rl_date_tv)
            dateTv.text = DateUtil.formatTime(System.currentTimeMillis(),"yyyy.MM.dd")
            var colorText = ui.textColor
            // A textColor of 0, which is fully transparent in ARGB, counts as unset and becomes
            // black (0xFF000000), so both texts always receive a colour.
            if (colorText == 0) colorText = Color.BLACK
            if (colorText != 0){
                weekTv.setTextColor(colorText)
                dateTv.setTextColor(colorText)
            }
        }
    }
}
