/*
 * Renders the 4x2 mood template widget. bindContent converts the list item with asConfByMood and
 * hands the result to the companion's renderWidget, which can also be called directly with an
 * AwTemplateConfByMood. renderWidget first draws the mood text and the five mood icons through
 * bindMoods, then sets the content background through BaseWidgetBinder.setContentBg2. Both
 * companion functions only read the config and write into views looked up under the given holder,
 * so the holder must contain a layout with those view ids.
 */
package com.umeng.analytics.util.X0

import com.umeng.analytics.util.widget.BaseWidgetBinder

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
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * [WidgetStyleType.STYLE_4X2_MOOD_01] - 心情 - 模板样式
 */
class Mood4x2Style01Binder(
    pt: AwPageType,
    awSize: AwWidgetSize
) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = Mood4x2Style01Binder::class.java.simpleName

    override val itemViewType: Int
        get() = WidgetStyleType.STYLE_4X2_MOOD_01.viewType

    /**
     * The edit page gets its own holder layout; every other page type shares the public holder
     * layout.
     */
    override val layoutId: Int
        get() =
            if(pageType == AwPageType.WIDGET_EDIT) R.layout.layout_style_4x2_mood01_holder
            else R.layout.layout_style_4x2_pub_holder_my

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_mood_01_app
    }

    /**
     * When asConfByMood(data) yields null nothing is bound, so the views keep what they showed before.
     */
    override suspend fun bindContent(holder: View, data: MultiItemEntity) {
        val mood = asConfByMood(data)
        if (mood != null) {
            Companion.renderWidget(holder, mood)
        }
    }

    companion object {

        /** 绑定心情与背景图 */
        suspend fun renderWidget(holder: View, mood: AwTemplateConfByMood) {
            // 绑定 心情心语 和 五种心情
            bindMoods(holder, mood)

            val bgImgUrl = mood.bgImgUrl
            val contentBg: ImageView = holder.findViewById(R.id.aw_widget_pub_content_bg)
            // 绑定 背景图
            BaseWidgetBinder.setContentBg2(
                holder.context,
                mood.bgIsTrans,
                contentBg,
                bgImgUrl,
                R.drawable.sh_2x2_clock_in_01_bg_content,
                AwWidgetSize.fromDbValue(mood.sizeStyle),
                AwPicItem.findByItemId(mood.awPicItemId),
                mood.tempPreviewFlag,
            )
        }

        /** 绑定 心情心语 和 五种心情 */
        suspend fun bindMoods(holder: View, mood: AwTemplateConfByMood) {
            val moodTxtIv: ImageView = holder.findViewById(R.id.mood_txt_iv)
            // 绘制 心情心语
            val btp = com.umeng.analytics.util.widget.MoodWidgetStyle.createMoodTextBitmap(
                mood.moodIntro ?: "",
                Size(holder.width, holder.height),
                mood.textColor,
                330f,
                143f
            )
            moodTxtIv.setImageBitmap(btp)

            // 五种心情图标
            val ivMoods: Array<ImageView> = arrayOf(
                holder.findViewById(R.id.mood_iv_1),
                holder.findViewById(R.id.mood_iv_2),
                holder.findViewById(R.id.mood_iv_3),
                holder.findViewById(R.id.mood_iv_4),
                holder.findViewById(R.id.mood_iv_5),
            )
            // 绑定 五种心情
            val moodResFlagList = mood.moodResFlagArray ?: mood.defaultMoodResFlagArray()
            for (i in moodResFlagList.indices) {
                val resId = AwMoodRes.fromDbValue(moodResFlagList[i]).resIdM
                ivMoods[i].setImageResource(resId)
            }
        }

    }
}
