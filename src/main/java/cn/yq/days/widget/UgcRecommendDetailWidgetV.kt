/*
 * Shows widget templates in a two-column grid where small templates take one cell and all other
 * sizes take a whole row. The image in each cell is sized from the app screen width through a
 * ConstraintSet. A tap wraps the chosen template in a new UgcRawSource and hands it to the widget
 * editor. If parentUgcRawSource is set, its identity and author fields replace the generated ones.
 * That property is read only when a tap happens, so it can be set at any time before the user
 * taps.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.model.WidgetTemplateItem
import cn.yq.days.model.ugc.UgcRawSource
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widgetsupport.WidgetEditRouter

class UgcRecommendDetailWidgetV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnItemClickListener {

    /**
     * This is declared before the init block, so the span lookup and the click listener both see
     * an adapter that already exists.
     */
    private val mAdapter=WidgetAdapter()

    private val mRecycleView=RecyclerView(context)


    init {

        addView(mRecycleView, LayoutParams(-1,-1))
        val layoutMgr=GridLayoutManager(context,2)
        // With a span count of 2, a SMALL template returns 1, so two small templates sit side by
        // side. Any other size returns 2 and fills the row on its own.
        layoutMgr.spanSizeLookup=object :GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                val item=mAdapter.getItem(position)
                return if(item.toAwWidgetSize()==AwWidgetSize.SMALL){
                    1
                }else{
                    2
                }
            }
        }

        mRecycleView.layoutManager=layoutMgr
        mRecycleView.adapter=mAdapter
        mAdapter.setOnItemClickListener(this)



    }

    fun applyTemplateItems(templateItems:List<WidgetTemplateItem>){
        mAdapter.addData(templateItems)
    }

    inner class WidgetAdapter :BaseQuickAdapter<WidgetTemplateItem,BaseViewHolder>(R.layout.item_ugc_recommend_detail_widget){

        override fun convert(holder: BaseViewHolder, item: WidgetTemplateItem) {
            var  containerView=holder.getView<ConstraintLayout>(R.id.item_ugc_recommend_detail_widget_root)
            val constraintSet= ConstraintSet()
            constraintSet.clone(containerView)


            // The size is based on the full app screen width, not on this view's measured width.
            val space=ScreenUtils.getAppScreenWidth()



            //不同尺寸情况下，设置样式
            if(item.toAwWidgetSize()==AwWidgetSize.SMALL){
                // For a screen width of 1080, the small image is 1080 × 26 / 144 = 195 pixels
                // wide, and the 65/65 ratio makes it 195 pixels high as well, so it is square.
                val  width= (space* (26f / 144f))
                val  height= (width * 65f / 65f)
                constraintSet.constrainWidth(R.id.item_ugc_recommend_detail_widget_icon_iv,width.toInt())
                constraintSet.constrainHeight(R.id.item_ugc_recommend_detail_widget_icon_iv,height.toInt())
            }else{
                // For a screen width of 1080, the width is 1080 × 60 / 144 = 450 and the height is
                // 65 × 450 / 150 = 195, so small and large images share the same height.
                val  width= (space* (60f / 144f))
                val  height= 65f * width / 150f
                constraintSet.constrainWidth(R.id.item_ugc_recommend_detail_widget_icon_iv,width.toInt())
                constraintSet.constrainHeight(R.id.item_ugc_recommend_detail_widget_icon_iv,height.toInt())
            }


            //再进行应用
            constraintSet.applyTo(containerView)

            //具体显示的内容重新加载
            val iconView=holder.getView<RoundImageView>(R.id.item_ugc_recommend_detail_widget_icon_iv)
            // Holders are recycled, so a null effectImgUrl cancels the previous load for this cell
            // instead of leaving an old image to finish loading.
            item.effectImgUrl?.let {
                GlideApp.with(context)
                    .load(it)
                    .into(iconView)
            } ?: run {
                GlideApp.with(context).clear(iconView)
            }

        }




    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        FailStatReporter.addEvent("321_Featured_detail","321_Featured_detail_widget_click","推荐")

        val item=mAdapter.getItem(position)
        // The editor receives only the tapped template, as a single-item list.
        val templateItems: List<WidgetTemplateItem> = mutableListOf(item)

        val imageUrl=item.effectImgUrl

        // The new source starts with a fresh UUID as scId and scType 1. Its templateType comes
        // from the size's dbValue, but the next assignments replace it with the item's own
        // templateType and widgetType.
        val rawSource= UgcRawSource(
            templateType=item.toAwWidgetSize().dbValue,
            scId=AppConstants.buildUUID(),
            scType=1,
            scImgUrl=imageUrl,
            templates = templateItems
        )
        rawSource.widgetType=item.widgetType
        rawSource.templateType=item.templateType

        // When there is a parent, its scId, scType, nickname and createTime replace the generated
        // values. Without a parent, the fresh UUID and scType 1 stay.
        parentUgcRawSource?.let {
            rawSource.scId=it.scId
            rawSource.scType=it.scType
            rawSource.userNickName=it.userNickName
            rawSource.createTime=it.createTime
        }


        // As with the icon grid, the order source is tagged only when the host is a
        // SupperActivity.
        val activity=ToolsFragment.findActivity(context)
        if(activity is SupperActivity<*, *>){
            activity.setOrderSourceValue("小组件")
        }


        WidgetEditRouter.launchEditor(view.context,rawSource)

    }


    var parentUgcRawSource: UgcRawSource? = null
}
