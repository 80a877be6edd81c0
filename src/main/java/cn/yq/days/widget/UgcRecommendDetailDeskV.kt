/*
 * Shows app-icon items in a three-column grid, loading each icon by URL into a rounded image, and
 * opens the icon-change screen for the item that is tapped. Callers add items through
 * applyIconItems. The view registers itself as the adapter's click listener, so a tap logs an
 * analytics event, tags the host activity's order source when the host is a SupperActivity, and
 * then starts AppIconChangeActivity with the tapped item.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.act.AppIconChangeActivity
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.model.AppIconByOtherItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.umeng.analytics.util.events.FailStatReporter

class UgcRecommendDetailDeskV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnItemClickListener {

    private val mRecycleView = RecyclerView(context)
    private val mAdapter=RecommendDetailDeskAdapter()

    init {
        // Both -1 values are MATCH_PARENT, so the list fills this frame.
        addView(mRecycleView, LayoutParams(-1,-1))

        mRecycleView.layoutManager=GridLayoutManager(context,3)
        mRecycleView.adapter=mAdapter
        mAdapter.setOnItemClickListener(this)

    }

    fun applyIconItems(iconList:List<AppIconByOtherItem>){
        // addData appends to what is already shown, so calling this twice shows both lists one
        // after the other, with no clearing and no de-duplication.
        mAdapter.addData(iconList)
    }

    inner class RecommendDetailDeskAdapter: BaseQuickAdapter<AppIconByOtherItem, BaseViewHolder>(R.layout.item_ugc_recommend_detail_desk) {
        override fun convert(holder: BaseViewHolder, item: AppIconByOtherItem) {
            val iconView=holder.getView<RoundImageView>(R.id.item_ugc_recommend_detail_desk_icon_iv)
            // Holders are recycled, so a null iconUrl cancels any pending load and empties the
            // image; otherwise the previous item's icon, or a late load, could appear on this
            // cell.
            item.iconUrl?.let {
                GlideApp.with(context)
                    .load(it)
                    .into(iconView)
            } ?: run {
                GlideApp.with(context).clear(iconView)
                iconView.setImageDrawable(null)
            }
        }

    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The event is logged before any navigation, so it is recorded even if the host activity
        // is not a SupperActivity.
        FailStatReporter.addEvent("321_Featured_detail","321_Featured_detail_app-icon_click","推荐")


        // The position comes from the click callback and indexes the same adapter data that was
        // bound.
        val item=mAdapter.getItem(position)
        val activity=ToolsFragment.findActivity(context)
        // When the host is any other kind of activity, the order source is simply not set, and the
        // screen still opens.
        if(activity is SupperActivity<*, *>){
            activity.setOrderSourceValue("桌面图标")
        }

        context.startActivity(AppIconChangeActivity.createIntent(context,item))


    }
}
