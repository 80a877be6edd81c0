/*
 * Binds a widget card as a three-column grid, following the same flow as UgcStyle2Holder. The
 * difference is that items marked by isWidgetByDeskU get their own placeholder image and open
 * DeskUHomePageActivity instead of the widget editor. convert builds a fresh BaseBinderAdapter on
 * each bind, and ChildBinder receives the holder's style as its position, which ItemClickListener
 * passes to WidgetEditRouter.launchEditor. Click and view events go out under UgcStyle2Holder's
 * stats page with the same event names, so the two card styles report alike.
 */
package cn.yq.days.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.act.DeskUHomePageActivity
import cn.yq.days.act.aw.AwToolsByWidgetActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.model.UgcRawSourceStyle3Lst
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widgetsupport.WidgetEditRouter

class UgcStyle3Holder:QuickItemBinder<UgcRawSourceStyle3Lst>(){
    /**
     * Defaults to 0. It is read during convert, so setStyle must run before a row is bound for the
     * value to take effect.
     */
    private var style = 0
    override fun convert(holder: BaseViewHolder, data: UgcRawSourceStyle3Lst) {
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(UgcRawSource::class.java, ChildBinder(data.cardItem,this.style), null)
        val rv = holder.getView<RecyclerView>(R.id.ugc_style3_parent_rv)
        val gridLayoutManager = GridLayoutManager(context, 3)
        rv.layoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //这里可以进行一些修改
                return 1
            }
        }
        rv.adapter = adapter
        // Copies the items into a mutable list of Any, the element type BaseBinderAdapter stores.
        val lst = arrayListOf<Any>()
        lst.addAll(data.dataLst)
        adapter.setNewInstance(lst)
    }

    override fun getLayoutId(): Int {
        return R.layout.ugc_style_3_parent
    }

    fun setStyle(s:Int){
        this.style = s
    }
    /**
     * Holds the tapped item and the style value carried as position. A click sets the order source
     * on SupperActivity hosts, picks a destination, reports the click, and may finish the host.
     */
    private class ItemClickListener(var item: UgcRawSource, val position :Int) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val activity = ToolsFragment.findActivity(v?.context)
            if(activity!=null){
                if(activity is SupperActivity<*, *>){
                    activity.setOrderSourceValue("精选-小组件")
                }
                // Items for which isWidgetByDeskU is true open DeskUHomePageActivity and never
                // reach the editor, so position goes unused for them.
                if(item.isWidgetByDeskU()){
                    activity.startActivity(
                        DeskUHomePageActivity.createIntent(activity,"热门组件",1)
                    )
                }else{
                    WidgetEditRouter.launchEditor(activity,item,position)
                }
                FailStatReporter.addEvent(UgcStyle2Holder.getStatsPage(),
                    "321_widgets_item_click",
                    item.scId
                )
                // An AwToolsByWidgetActivity with a widget id closes only after the destination
                // has been started and the click recorded.
                if(activity is AwToolsByWidgetActivity && activity.hasWidgetId){
                    activity.finish()
                }
            }
        }
    }
    class ChildBinder(val card: UgcCard?, val position :Int) : QuickItemBinder<UgcRawSource>() {
        companion object {
            /**
             * A process-wide map kept apart from UgcStyle2Holder's, so the same scId can send the
             * shared view event once from each binder. Nothing here clears it.
             */
            val seenIds = mutableMapOf<String, String>()
        }
        private fun trackItemView(item: UgcRawSource) {
            val scId = item.scId
            if (seenIds.containsKey(scId)) {
                return
            }
            FailStatReporter.addEvent(
                UgcStyle2Holder.getStatsPage(),
                "321_widgets_item_view",
                scId
            )
            seenIds.put(scId, "1")
        }
        override fun convert(holder: BaseViewHolder, data: UgcRawSource) {
            // An invalid context ends the bind early, which leaves the view's old image, listener
            // and flag in place and skips the view event.
            if(!AppConstants.checkContextIsValid(this.context)){
                return
            }
            val iv = holder.getView<ImageView>(R.id.ugc_style_3_child_iv)
            val itemPath = data.scImgUrl
            if(StringHelper.isNotEmptyText(itemPath)){
                // The two branches load the same URL and differ only in the placeholder, error and
                // fallback image.
                if(data.isWidgetByDeskU()){
                    GlideApp.with(this.context)
                        .load(itemPath)
                        .error(R.mipmap.ic_item_for_desk_u)
                        .placeholder(R.mipmap.ic_item_for_desk_u)
                        .fallback(R.mipmap.ic_item_for_desk_u)
                        .into(iv)
                }else{
                    GlideApp.with(this.context)
                        .load(itemPath)
                        .error(R.mipmap.default_res_by_mei_tu)
                        .placeholder(R.mipmap.default_res_by_mei_tu)
                        .fallback(R.mipmap.default_res_by_mei_tu)
                        .into(iv)
                }
            }else{
                // Clearing cancels any load still running for the recycled view's previous item.
                // Unlike style 2, the image is then left empty instead of being set to a default.
                GlideApp.with(this.context).clear(iv)
                iv.setImageDrawable(null)
            }
            iv.setOnClickListener(ItemClickListener(data,this.position))
            val flagIv = holder.getView<ImageView>(R.id.ugc_style_3_child_flag_iv)
            val hotIconUrl = data.hotIconUrl
            if(hotIconUrl==null || hotIconUrl.isEmpty()){
                flagIv.visibility = View.GONE
            }else{
                // Blanking the bitmap stops a recycled view from showing the previous item's hot
                // icon while the new one loads.
                flagIv.setImageBitmap(null)
                flagIv.visibility = View.VISIBLE
                GlideApp.with(this.context)
                    .load(hotIconUrl)
                    .into(flagIv)
            }
            // This runs on every bind, but seenIds filters it, so rebinding the same item sends
            // nothing.
            trackItemView(data)
        }

        override fun getLayoutId(): Int {
            return R.layout.ugc_style_3_child
        }

    }
}
