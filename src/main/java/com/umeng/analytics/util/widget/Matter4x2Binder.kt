/*
 * Renders the 4x2 matter widget style into a list item view. bindContent turns the row into a
 * matter template config and hands it to renderBackground, which first fills the matter list and
 * then sets the content background. renderMatterList loads entries and builds the rounded
 * foreground bitmap on the IO dispatcher. Back on the caller's context, it toggles the no-data
 * image, inflates one row per entry and re-measures the container.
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
 * Page type and widget size pass straight to BaseWidgetBinder; this class supplies only the view
 * type, content layout and content binding.
 */
class Matter4x2Binder(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    companion object {
        /**
         * Fills the list first, then gathers the background inputs: sizeStyle is a stored value
         * converted to an AwWidgetSize, and awPicItemId is looked up as an AwPicItem.
         */
        suspend fun renderBackground(view: View, rowData: AwTemplateConfByMatter){
            renderMatterList(view, rowData)
            //背景图
            val imgUrl = rowData.bgImgUrl
            val bgV = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            val awStyleSize = rowData.sizeStyle
            val bgView = bgV
            val context = view.context
            val isTrans = rowData.bgIsTrans
            val size = AwWidgetSize.fromDbValue(awStyleSize)
            val uid = AwPicItem.findByItemId(rowData.awPicItemId)
            val isPrewTind = rowData.tempPreviewFlag
            // R.drawable.sh_2x2_matter_01_bg_content is passed as the default background, together
            // with the transparency flag and the preview flag.
            BaseWidgetBinder.setContentBg2(
                context,
                isTrans,
                bgView,
                imgUrl,
                R.drawable.sh_2x2_matter_01_bg_content,
                size,
                uid,
                isPrewTind
            )
        }

        suspend fun renderMatterList(view: View, rowData: AwTemplateConfByMatter){
            val tag = "AwStyle_2x2_Matter_01_Holder"
            DebugLog.debug(tag, "convertView_start()")
            var textColor = rowData.textColor
            // A stored colour of 0, which as an ARGB int is fully transparent, is treated as unset
            // and replaced with black.
            if(textColor == 0){
                textColor = Color.BLACK
            }
            // Loading runs on Dispatchers.IO; the result is then used on the caller's context,
            // where the views are changed.
            val dataResult = withContext(Dispatchers.IO){
                AwStyle2x2MatterHolder.loadMatterList("AwStyle_4x2_Matter_02_Holder")
            }
            val noDataIv = view.findViewById<View>(R.id.layout_widget_2x2_matter_no_data_iv)
            if(dataResult.isEmpty()){
                noDataIv.visibility = View.VISIBLE
            }else{
                noDataIv.visibility = View.GONE
            }
            //前景图
            val bgView = view.findViewById<ImageView>(R.id.aw_widget_2x2_matter_02_fg)
            // The foreground is always sized for AwWidgetSize.MIDDLE, whatever the config's
            // sizeStyle, and uses the factory's corner radius.
            val fgBitmap = withContext(Dispatchers.IO){
                DeviceInfo.createRoundedBitmapFromResource(R.mipmap.ic_matter_4x2_02_fg, AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(AwWidgetSize.MIDDLE), AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(AwWidgetSize.MIDDLE), AbstractWidgetStyleHolder.FACTORY.getCornerRadius().toFloat())
            }
            bgView.setImageBitmap(fgBitmap)
            val mLayout = view.findViewById<LinearLayout>(R.id.layout_widget_2x2_matter_app_layout)
            // Each entry gets its own inflated row, appended after any children the container
            // already holds; all titles share the resolved text colour.
            for(item in dataResult){
                val mLLayout = LayoutInflater.from(AppConstants.context).inflate(R.layout.layout_style_2x2_matter_02_child, null)
                mLLayout.findViewById<ImageView>(R.id.matter_pub_check_iv).setImageResource(item.getCheckImageResByA())
                val mTitleView = mLLayout.findViewById<TextView>(R.id.matter_pub_title_tv)
                mTitleView.text = item.title
                mTitleView.setTextColor(textColor)
                val mLP = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                mLayout.addView(mLLayout, mLP)
            }

            // Measures the container exactly at its existing measured size and lays it out at its
            // current bounds, so the newly added rows get sizes and positions.
            mLayout.measure(
                View.MeasureSpec.makeMeasureSpec( mLayout.measuredWidth, View.MeasureSpec.EXACTLY), // 容器宽度
                View.MeasureSpec.makeMeasureSpec(
                    mLayout.measuredHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            mLayout.layout(mLayout.left, mLayout.top, mLayout.right, mLayout.bottom)
            DebugLog.debug(tag, "convertView_end(),dataResult.size="+dataResult.size+",mLayout.measuredHeight="+mLayout.measuredHeight)
        }
    }

    private val TAG = Matter4x2Binder::class.java.simpleName

    /**
     * Tells the adapter that rows of the STYLE_4X2_MATTER_02 type belong to this binder.
     */
    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_MATTER_02.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_matter_02_app
    }

    /**
     * If asConfByMatter yields null the view is left untouched.
     */
    override suspend fun bindContent(view: View, rowData: MultiItemEntity) {
        val data = asConfByMatter(rowData)
        if (data != null) {
            renderBackground(view, data)
        }
    }
}
