/*
 * Builds the content of the 2x2 "matter" widget. bindContent passes through bindBackground, which
 * first runs bindMatterList and only then sets the background image. bindMatterList loads the
 * matter list and renders a rounded foreground bitmap on Dispatchers.IO. It touches views only
 * after each withContext call returns to the caller's dispatcher. After the matter list is loaded,
 * it shows or hides the no-data view, inflates one row per item with a check icon and title, and
 * then forces a measure and layout pass.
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
import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.model.aw.AwTemplateConfByMatter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 2x2事项小组件（样式02）的Holder
 */
class Matter2x2Holder(pt: AwPageType, awSize: AwWidgetSize): BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = Matter2x2Holder::class.java.simpleName

    companion object {

        /**
         * 加载事项列表后，再加载小组件的背景
         */
        suspend fun bindBackground(baseView: View, conf: AwTemplateConfByMatter) {

            bindMatterList(baseView, conf)

            val bgImgUrl = conf.bgImgUrl
            // The !! throws if the content layout has no background view with this id.
            val imageView = baseView.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)!!
            // The widget size and picture item passed here are looked up from the ids stored in
            // conf.
            setContentBg2(baseView.context, conf.bgIsTrans, imageView, bgImgUrl, R.drawable.sh_2x2_matter_01_bg_content,
                AwWidgetSize.fromDbValue(conf.sizeStyle), AwPicItem.findByItemId(conf.awPicItemId), conf.tempPreviewFlag)

        }

        /**
         * 加载事项列表的2x2小组件
         */
        suspend fun bindMatterList(baseView: View, conf: AwTemplateConfByMatter) {

            DebugLog.info("AwStyle_2x2_Matter_01_Holder", "convertView_start()")

            // A stored color of 0 counts as unset and falls back to black.
            val textColor = conf.textColor.takeIf { it != 0 } ?: Color.BLACK

            val dataResult = withContext(Dispatchers.IO) {
                AwStyle2x2MatterHolder.loadMatterList("AwStyle_2x2_Matter_02_Holder")
            }
            //无数据提醒
            val nonDataBaseView = baseView.findViewById<View>(R.id.layout_widget_2x2_matter_no_data_iv)
            // With an empty list, the placeholder view is shown and the loop below adds no rows.
            if (dataResult.isEmpty()) {
                nonDataBaseView.visibility = View.VISIBLE
            }else {
                nonDataBaseView.visibility = View.GONE
            }

            //前景
            val iv = baseView.findViewById<ImageView>(R.id.aw_widget_2x2_matter_02_fg)
            // The foreground is drawn at the small widget's width and height, with the factory's
            // corner radius.
            val fgBitmap = withContext(Dispatchers.IO) {
                DeviceInfo.createRoundedBitmapFromResource(
                    R.mipmap.ic_matter_2x2_02_fg,
                    AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(AwWidgetSize.SMALL),
                    AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(AwWidgetSize.SMALL),
                    AbstractWidgetStyleHolder.FACTORY.getCornerRadius().toFloat())
            }
            iv.setImageBitmap(fgBitmap)

            // Rows are appended after any children this layout already holds.
            val mLayout = baseView.findViewById<LinearLayout>(R.id.layout_widget_2x2_matter_app_layout)

            for (evt in dataResult) {
                // The row is inflated with no parent, so its LayoutParams come from the addView
                // call below.
                val view = LayoutInflater.from(AppConstants.context).inflate(R.layout.layout_style_2x2_matter_02_child, null)
                view.findViewById<ImageView>(R.id.matter_pub_check_iv).setImageResource(evt.getCheckImageResByA())
                view.findViewById<TextView>(R.id.matter_pub_title_tv).apply {
                    text = evt.title
                    setTextColor(textColor)
                }
                mLayout.addView(view, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT))

            }

            // The layout is measured again with its current measured size as an exact spec, then
            // laid out within its current bounds. This positions the new rows at once, without
            // waiting for a normal layout pass.
            mLayout.measure(View.MeasureSpec.makeMeasureSpec(mLayout.measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mLayout.measuredHeight, View.MeasureSpec.EXACTLY))
            mLayout.layout(mLayout.left, mLayout.top, mLayout.right, mLayout.bottom)

            DebugLog.info("AwStyle_2x2_Matter_01_Holder", "convertView_end()," +
                    "dataResult.size=${dataResult.size}," +
                    "mLayout.measuredHeight=${mLayout.measuredHeight}")
        }


    }


    /**
     * This view type is what links the holder to STYLE_2X2_MATTER_02.
     */
    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_MATTER_02.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_matter_02_app
    }

    override suspend fun bindContent(baseView: View, data: MultiItemEntity) {

        // Data that cannot be read as a matter configuration leaves the content unbound, with no
        // error.
        val conf = asConfByMatter(data) ?: return

        bindBackground(baseView, conf)

    }

}
