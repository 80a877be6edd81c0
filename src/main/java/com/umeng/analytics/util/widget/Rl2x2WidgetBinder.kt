/*
 * Fills a 2x2 calendar-style widget view with today's weekday picture, weekday text, date text and
 * a content background. bindContent converts the entity with asConfByRL and passes the resulting
 * config to loadBackground. loadBackground runs bindDateInfo first and then sets the background
 * through BaseWidgetBinder.setContentBg2, using the config's URL, transparency flag, size and
 * picture item. Both companion functions need only a view holding the expected ids and a config,
 * so they can be called without a binder instance.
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

open class Rl2x2WidgetBinder(
    pt: AwPageType,
    awSize: AwWidgetSize
) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = Rl2x2WidgetBinder::class.java.simpleName

    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_RL_02.viewType

    override fun getContentLayoutId(): Int =R.layout.layout_style_2x2_rl_02

    /**
     * When asConfByRL returns null, nothing is bound and the view keeps its inflated state.
     */
    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        asConfByRL(entity)?.let {
            loadBackground(view, it)
        }
    }

    companion object {

        suspend fun loadBackground(view: View, rl: AwTemplateConfByRL) {
            bindDateInfo(view, rl)
            val url = rl.bgImgUrl
            BaseWidgetBinder.setContentBg2(
                view.context, rl.bgIsTrans, view.findViewById(R.id.aw_widget_pub_content_bg),
                url, R.drawable.sh_2x2_rl_01_bg_content,
                AwWidgetSize.fromDbValue(rl.sizeStyle), AwPicItem.findByItemId(rl.awPicItemId),
                rl.tempPreviewFlag
            )
        }

        suspend fun bindDateInfo(view: View, rl: AwTemplateConfByRL) {
            // Keys are Calendar.DAY_OF_WEEK values, where Sunday is 1 and Monday is 2, so Monday
            // maps to work_1 and Sunday maps to work_7.
            val map = mapOf(2 to R.mipmap.rl_2x2_work_1, 3 to R.mipmap.rl_2x2_work_2, 4 to R.mipmap.rl_2x2_work_3,
                5 to R.mipmap.rl_2x2_work_4, 6 to R.mipmap.rl_2x2_work_5, 7 to R.mipmap.rl_2x2_work_6,
                1 to R.mipmap.rl_2x2_work_7)
            // The weekday is read in DateUtil's time zone. For example, a Wednesday gives 4, which
            // selects rl_2x2_work_3.
            val day = Calendar.getInstance(DateUtil.getTimeZone()).get(Calendar.DAY_OF_WEEK)
            val img = map[day] ?: R.mipmap.rl_2x2_work_1
            view.findViewById<ImageView>(R.id.rl_img_iv).setImageResource(img)
            val tvWeek = view.findViewById<TextView>(R.id.rl_week_tv)
            tvWeek.text = DateUtil.getWeekdayText(System.currentTimeMillis())
            val tvDate = view.findViewById<TextView>(R.id.rl_date_tv)
            tvDate.text = DateUtil.formatTime(System.currentTimeMillis(), "yyyy.MM.dd")
            // A stored color of 0 counts as not configured, so the week and date text fall back to
            // black.
            val textColor = if(rl.textColor == 0) Color.BLACK else rl.textColor
            if(textColor != 0){
                tvWeek.setTextColor(textColor)
                tvDate.setTextColor(textColor)
            }
        }
    }
}
