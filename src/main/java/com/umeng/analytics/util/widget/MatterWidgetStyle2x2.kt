/*
 * Fills a matter-list widget view from an AwTemplateConfByMatter config. bindContent turns the
 * bound item into that config and passes it to bindBackground. bindBackground first rebuilds the
 * list rows, then applies the content background through BaseWidgetBinder.setContentBg2. The list
 * is loaded on the IO dispatcher, and every view change runs after withContext returns to the
 * caller's context. Both helpers sit in the companion, so they need only a root View and a config,
 * not a binder instance.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.model.aw.AwTemplateConfByMatter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DebugLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MatterWidgetStyle2x2(pt: AwPageType, awSize: AwWidgetSize) :
    BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    override val itemViewType: Int
        get() = WidgetStyleType.STYLE_4X2_MATTER_01.viewType
    override fun getContentLayoutId(): Int = R.layout.layout_style_4x2_matter_01_app

    private val tag: String = MatterWidgetStyle2x2::class.java.simpleName

    /**
     * When asConfByMatter yields null for the item, the method returns at once and the view keeps
     * whatever it showed before.
     */
    override suspend fun bindContent(helper: View, data: MultiItemEntity) {
        val matter = asConfByMatter(data) ?: return
        bindBackground(helper, matter)
    }

    companion object {
        suspend fun bindBackground(holder: View, matter: AwTemplateConfByMatter) {
            renderMatters(holder, matter)

            val contentBgUrl = matter.bgImgUrl
            val contentBgIv = holder.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            matter.sizeStyle
            // The fallback drawable, the size parsed from the stored sizeStyle and the picture
            // item looked up by awPicItemId are all passed on; how they combine with bgIsTrans and
            // the URL is decided inside setContentBg2.
            BaseWidgetBinder.setContentBg2(
                holder.context,
                matter.bgIsTrans,
                contentBgIv,
                contentBgUrl,
                R.drawable.sh_2x2_matter_01_bg_content,
                AwWidgetSize.fromDbValue(matter.sizeStyle),
                AwPicItem.findByItemId(matter.awPicItemId),
                matter.tempPreviewFlag,
            )
        }

        suspend fun renderMatters(holder: View, matter: AwTemplateConfByMatter) {
            DebugLog.info("AwStyle_2x2_Matter_01_Holder", "convertView_start()")

            // A text color of 0 means unset: fall back to black
            var textColor = matter.textColor
            textColor = if (textColor == 0) Color.BLACK else textColor

            // The list is read off the main thread, and withContext suspends until it returns, so
            // the rows below are built back on the caller's context.
            val matters = withContext(Dispatchers.IO) {
                AwStyle2x2MatterHolder.loadMatterList("AwStyle_4x2_Matter_01_Holder")
            }
            val noDataView = holder.findViewById<View>(R.id.layout_widget_2x2_matter_no_data_iv)
            // With an empty list the placeholder shows, and the loop below adds no rows, so the
            // layout stays empty.
            if (matters.isEmpty()) {
                noDataView.visibility = View.VISIBLE
            } else {
                noDataView.visibility = View.GONE
            }

            /**
             * 添加列表内容
             */
            val mLayout = holder.findViewById<LinearLayout>(R.id.layout_widget_2x2_matter_app_layout)
            // Rows from an earlier bind are cleared, then each row is appended to mLayout.
            mLayout.removeAllViews()
            // Each entry inflates its own row with no parent, so the row's size comes only from
            // the params passed to addView; three entries, for example, give three rows in list
            // order.
            matters.forEach { info ->
                val titleItemView =
                    LayoutInflater.from(AppConstants.context)
                        .inflate(
                            R.layout.layout_style_2x2_matter_01_child,
                            null
                        )
                val matterIconIv: ImageView =
                    titleItemView.findViewById<ImageView>(R.id.matter_pub_check_iv)
                matterIconIv.setImageResource(info.getCheckImageResByA())
                val titleTv: TextView =
                    titleItemView.findViewById<TextView>(R.id.matter_pub_title_tv)
                titleTv.text = info.title
                titleTv.setTextColor(textColor)

                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                mLayout.addView(titleItemView, layoutParams)
            }
            // Measures again at the layout's last measured size with EXACTLY, so the new rows are
            // sized now rather than on a later layout pass; if the layout was never measured, both
            // specs are 0 with EXACTLY.
            mLayout.measure(
                View.MeasureSpec.makeMeasureSpec(
                    mLayout.measuredWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    mLayout.measuredHeight,
                    View.MeasureSpec.EXACTLY
                )
            );
            // Lays the children out inside the layout's current bounds and leaves its own position
            // unchanged.
            mLayout.layout(
                mLayout.left,
                mLayout.top,
                mLayout.right,
                mLayout.bottom
            )

            // The logged height is the one set by the measure call above.
            DebugLog.info(
                "AwStyle_2x2_Matter_01_Holder",
                "convertView_end(),dataResult.size=${matters.size}," +
                        "mLayout.measuredHeight=${mLayout.measuredHeight}"
            )

        }

    }
}
