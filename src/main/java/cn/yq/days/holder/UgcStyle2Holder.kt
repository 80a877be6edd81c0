/*
 * Binds a widget card as a two-column grid of images, where each image opens the widget editor
 * when tapped and reports a view event once per scId. convert gives every bind a fresh
 * BaseBinderAdapter whose ChildBinder draws each UgcRawSource. The holder's style, set through
 * setStyle, is handed to ChildBinder as its position, passes to ItemClickListener and goes on to
 * WidgetEditRouter.launchEditor. UgcStyle3Holder also uses the stats page name kept in the
 * companion.
 */
package cn.yq.days.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.act.aw.AwToolsByWidgetActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.model.UgcRawSourceStyle2Lst
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widgetsupport.WidgetEditRouter

class UgcStyle2Holder : QuickItemBinder<UgcRawSourceStyle2Lst>(){
    companion object {
        private val statsPage = "321_widgets"
        fun getStatsPage()=statsPage
    }

    /**
     * Defaults to 0. setStyle only affects rows bound after it is called, because convert reads
     * this value when building ChildBinder.
     */
    private var style = 0


      override fun convert(holder: BaseViewHolder, data: UgcRawSourceStyle2Lst) {
          val adapter = BaseBinderAdapter()
          adapter.addItemBinder(UgcRawSource::class.java, ChildBinder(data.cardItem,this.style), null)
          val rv = holder.getView<RecyclerView>(R.id.ugc_style2_parent_rv)
          val gridLayoutManager = GridLayoutManager(context, 2)
          rv.layoutManager = GridLayoutManager(context, 2)
          gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
              override fun getSpanSize(position: Int): Int {
                  //这里可以进行一些修改
                  return 1
              }
          }
          rv.adapter = adapter
          // The card's items are copied into a mutable list of Any, the element type the binder
          // adapter stores, before they replace the adapter's data.
          val lst = arrayListOf<Any>()
          lst.addAll(data.dataLst)
          adapter.setNewInstance(lst)
      }
    /**
     * Holds the tapped item and the value passed through as position. A click sets the order
     * source on SupperActivity hosts, opens the editor, reports the click, and closes an
     * AwToolsByWidgetActivity that has a widget id.
     */
    private class ItemClickListener(var item: UgcRawSource, val position :Int) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // A tap on a view whose context yields no activity does nothing.
            val activity = ToolsFragment.findActivity(v?.context)
            if(activity!=null){
                if(activity is SupperActivity<*, *>){
                    activity.setOrderSourceValue("精选-小组件")
                }
                WidgetEditRouter.launchEditor(activity,item,position)
                FailStatReporter.addEvent(UgcStyle2Holder.getStatsPage(),
                    "321_widgets_item_click",
                    item.scId
                )
                if(activity is AwToolsByWidgetActivity && activity.hasWidgetId){
                    activity.finish()
                }
            }
        }
    }
    private class ChildBinder(val card: UgcCard?, val position :Int) : QuickItemBinder<UgcRawSource>() {

        companion object {
            /**
             * A single map for the whole process, shared by every instance and every bind. Nothing
             * here clears it, so each scId sends one view event per process from this binder.
             * UgcStyle3Holder's ChildBinder keeps its own map.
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
            // An invalid context stops the bind before any Glide call, and the item then also
            // skips its view event.
            if(!AppConstants.checkContextIsValid(this.context)){
                return
            }
            val iv = holder.getView<ImageView>(R.id.ugc_style_2_child_iv)
            val itemPath = data.scImgUrl
            if(StringHelper.isNotEmptyText(itemPath)){
                GlideApp.with(this.context)
                    .load(itemPath)
                    .error(R.mipmap.default_res_by_mei_tu)
                    .placeholder(R.mipmap.default_res_by_mei_tu)
                    .fallback(R.mipmap.default_res_by_mei_tu)
                    .into(iv)
            }else{
                // Clearing first cancels any load started for a recycled view's previous item,
                // which could otherwise replace the default image later.
                GlideApp.with(this.context).clear(iv)
                iv.setImageResource(R.mipmap.default_res_by_mei_tu)
            }
            iv.setOnClickListener(ItemClickListener(data,this.position))
            val flagIv = holder.getView<ImageView>(R.id.ugc_style_2_child_flag_iv)
            val hotIconUrl = data.hotIconUrl
            if(hotIconUrl==null || hotIconUrl.isEmpty()){
                flagIv.visibility = View.GONE
            }else{
                // Blanking the bitmap keeps a recycled view from showing the previous item's icon
                // while the new one loads.
                flagIv.setImageBitmap(null)
                flagIv.visibility = View.VISIBLE
                GlideApp.with(this.context)
                    .load(hotIconUrl)
                    .into(flagIv)
            }
            // The event is sent when the item is bound, and seenIds filters out repeats.
            trackItemView(data)
        }

        override fun getLayoutId(): Int {
            return R.layout.ugc_style_2_child
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ugc_style_2_parent
    }

    fun setStyle(s:Int){
        this.style = s
    }
}
