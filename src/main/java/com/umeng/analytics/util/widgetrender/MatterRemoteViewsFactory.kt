/*
 * Supplies the grid cells of a 4x2 countdown widget to the platform's collection adapter. onCreate
 * and onDataSetChanged rebuild one list, shared by every instance, from
 * MatterWidget4x2Holder.buildMatterCells, and getCount and getViewAt read it under a lock on that
 * list. Whether a day cell shows a cat icon or text depends on a day map that other code sets
 * through setDayMap.
 */
package com.umeng.analytics.util.widgetrender

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.model.CellItem
import cn.yq.days.util.MyGsonUtil
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget.MatterWidget4x2Holder
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.cancel

/**
 * 倒数日 4x2-3 的Gridview适配器
 */
internal class MatterRemoteViewsFactory(
    val appWidgetId:Int,
    val sizeType:Int
) : RemoteViewsService.RemoteViewsFactory
    , NetWordRequest
{

    private val tag = MatterRemoteViewsFactory::class.java.simpleName

    // Held in the companion, so every factory instance shares the same cell list and day map, and
    // the latest rebuild from any instance replaces the cells for all of them.
    companion object{
        private val cells : MutableList<Any> = ArrayList()

        private val dayMap: MutableMap<Int,Int> = mutableMapOf()

        /**
         * Counts distinct marked days, not cells.
         */
        val dayCount :Int
        get() = dayMap.size

        /**
         * Copies the entries into the existing map instead of keeping the caller's map, so later
         * edits to the argument have no effect here; an empty map leaves no day marked.
         */
        fun setDayMap(map: MutableMap<Int,Int>){
            dayMap.clear()
            dayMap.putAll(map)
        }

        fun containsDay(day:Int):Boolean{
            return dayMap.contains(day)
        }
    }

    override fun getCount(): Int{
        DebugLog.info(tag,"getCount()")
        return synchronized(cells) { cells.size }
    }

    // Ids are the positions themselves, and hasStableIds reports them as stable.
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewAt(pos: Int): RemoteViews? {
        DebugLog.info(tag,"getViewAt(),pos=$pos")
        if(cells.isNullOrEmpty()){
            return null
        }
        if(pos < 0 || pos >= cells.size){
            return null
        }
        // The size checks above run outside the lock, so getOrNull inside it still yields null if
        // the list shrank in between; an entry that is not a CellItem also gives null.
        var item = synchronized(cells) { cells.getOrNull(pos) } as? CellItem ?: return null

        val rv = RemoteViews(AppConstants.pkgName, R.layout.layout_style_4x2_matter_03_child_gv)
        val colorStr = item.textColor

        if(StringHelper.isNotEmptyText(colorStr)){
            rv.setTextColor(R.id.matter_child_tv, Color.parseColor(colorStr))
        }
        // Type 1 is a day cell whose look depends on enablement and the day map, and type 2 always
        // shows its text. Any other type keeps the layout's default visibility, with only the
        // color and click set.
        when(item.contentType){
            1 -> {
                if (item.isEnable) { // 可用
                    // Example: an enabled cell with day 5, where dayMap has key 5, hides the text
                    // and shows the today or normal cat icon; without that key it shows 今 for
                    // today, or descStr otherwise.
                    val isExist = dayMap.containsKey(item.day)
                    rv.setViewVisibility(
                        R.id.matter_child_tv,
                        if (isExist) View.GONE else View.VISIBLE
                    )
                    rv.setViewVisibility(
                        R.id.matter_child_iv,
                        if (isExist) View.VISIBLE else View.GONE
                    )
                    if (isExist) {
                        val resId: Int = if (item.isToDay) {
                            R.mipmap.ic_matter_cat_today
                        } else {
                            R.mipmap.ic_matter_cat_normal
                        }

                        rv.setImageViewResource(R.id.matter_child_iv, resId)
                    } else {
                        if (item.isToDay) {
                            rv.setTextViewText(R.id.matter_child_tv, "今")
                        } else {
                            rv.setTextViewText(R.id.matter_child_tv, item.descStr)
                        }
                    }
                } else { // 不可用
                    // Disabled cells ignore the day map and always show text.
                    if (item.isToDay) {
                        rv.setTextViewText(R.id.matter_child_tv, "今")
                    } else {
                        rv.setTextViewText(R.id.matter_child_tv, item.descStr)
                    }
                    rv.setViewVisibility(R.id.matter_child_tv, View.VISIBLE)
                    rv.setViewVisibility(R.id.matter_child_iv, View.GONE)
                }
            }
            2 -> {
                rv.setTextViewText(R.id.matter_child_tv, item.descStr)
                rv.setViewVisibility(R.id.matter_child_tv, View.VISIBLE)
                rv.setViewVisibility(R.id.matter_child_iv, View.GONE)
            }
        }

        // The fill-in intent carries the cell as JSON plus the widget id; when the root layout is
        // tapped, the platform merges it into the pending-intent template set on the collection
        // view.
        val clickIntent = Intent()
        clickIntent.putExtra("_on_item_click_data_", MyGsonUtil.getGson().toJson(item))
        clickIntent.putExtra("appWidgetId", appWidgetId)
        rv.setOnClickFillInIntent(R.id.item_4x2_matter_03_child_root_layout, clickIntent)
        return rv
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun onCreate() {
        DebugLog.info(tag,"onCreate_start()")
        val newCells = MatterWidget4x2Holder.buildMatterCells()
        // Cells are built outside the lock and swapped inside it, so readers see either the whole
        // old list or the whole new one.
        synchronized(cells) { cells.clear(); cells.addAll(newCells) }
        DebugLog.info(tag,"onCreate_end()")
    }

    override fun onDataSetChanged() {
        DebugLog.info(tag,"onDataSetChanged_begin()")
        // Same rebuild as onCreate, run when the widget asks for fresh data.
        val newCells = MatterWidget4x2Holder.buildMatterCells()
        synchronized(cells) { cells.clear(); cells.addAll(newCells) }
        DebugLog.info(tag,"onDataSetChanged_end()")
    }

    override fun onDestroy() {
        DebugLog.info(tag,"onDestroy()")
        // Cancels mainScope's coroutines; the shared cell list stays in place for other instances.
        mainScope.cancel()
    }

}
