/*
 * Supplies a collection widget with one row per course item, reading the same per-widget list in
 * KcbRemoteService that onDataSetChanged fills from Kcb4x2WidgetBinder when it is empty. getCount
 * returns the list size, and getViewAt renders the item at the requested position in the colour
 * from the cached or database widget config. Each row's click fill-in intent carries that item's
 * course table reference id and the widget id.
 */
package cn.yq.days.assembly

import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.model.AwWidgetConfig
import com.blankj.utilcode.util.ThreadUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widget.Kcb4x2WidgetBinder
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.cancel

class KcbRemoteViewsFactory(val appWidgetId: Int, val courseTableId: Long)
    : RemoteViewsService.RemoteViewsFactory, NetWordRequest {

    private val logTag = KcbRemoteViewsFactory::class.java.simpleName

    override fun onCreate() {
        DebugLog.info(logTag, "onCreate()")
    }

    /**
     * This is 0 until onDataSetChanged has stored a list for this widget.
     */
    override fun getCount(): Int {
        DebugLog.info(logTag, "getCount()")
        val ds = KcbRemoteService.getKcbItems(appWidgetId)
        return ds.size
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun onDestroy() {
        DebugLog.info(logTag, "onDestroy()")
        // Stops any coroutines still running in mainScope once the factory is destroyed.
        mainScope.cancel()
    }

    /**
     * Loading happens only when the cached list is empty; an existing list is kept unchanged, and
     * an empty load result is retried on the next call.
     */
    override fun onDataSetChanged() {
        DebugLog.info(logTag, "onDataSetChanged_begin(),appWidgetId=$appWidgetId")
        var ds = KcbRemoteService.getKcbItems(appWidgetId)
        if (ds.isEmpty()) {
            ds = Kcb4x2WidgetBinder.loadCourseItems(courseTableId)
            KcbRemoteService.putKcbItems(appWidgetId, ds)
        }
        DebugLog.info(logTag,"onDataSetChanged_end(),appWidgetId=$appWidgetId,ds.size=${ds.size}," +
                "isMainThread=${ThreadUtils.isMainThread()}")
    }

    override fun getViewAt(position: Int): RemoteViews? {
        DebugLog.info(logTag, "getViewAt(),pos=" + position)
        val ds = KcbRemoteService.getKcbItems(appWidgetId)
        if (ds.isEmpty()) {
            return null
        }
        val itemsSize = ds.size
        // A position outside the list as it is now gives null rather than an index error.
        if (position < 0 || position >= itemsSize) {
            return null
        }
        // With no cached config, start from an empty MIDDLE config, use the database config mapped
        // to this widget if there is one, and convert it with toConfByKCB. Exceptions are
        // swallowed and leave conf null, so the colour falls back to white. Nothing is cached
        // here, so every row repeats the lookup while the cache is empty.
        var conf = KcbRemoteService.getKcbConfig(appWidgetId)
        if (conf == null) {
            try {
                var w = AwWidgetConfig.createEmptyWidgetConfig(AwWidgetSize.MIDDLE)
                val m = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
                if (m != null) {
                    val faqCf = AwWidgetConfigDao.getInstance().queryConfigById(m.configId)
                    if (faqCf != null) {
                        w = faqCf
                    }
                }
                conf = w.toConfByKCB()
            }catch (e:Exception){
            }
        }
        val itemInfo = ds[position]
        // -0x1 is the colour int 0xFFFFFFFF, opaque white, also used for a colour of 0 (not set).
        // The separator line also uses it.
        val txtColor = conf?.textColor?.takeIf { it != 0 } ?: -0x1
        val remoteView = RemoteViews(AppConstants.pkgName, R.layout.layout_style_4x2_k01_child)
        remoteView.setTextViewText(R.id.item_4x2_k01_node_time_tv, itemInfo.nodeIndexDesc)
        // A null timeInterval or kc leaves these views showing the layout's own text.
        itemInfo.timeInterval?.let {
            remoteView.setTextViewText(R.id.item_4x2_k01_node_title_tv, it.descByIndex())
        }
        itemInfo.kc?.let {
            remoteView.setTextViewText(R.id.item_4x2_k01_kc_title_tv, it.name)
            remoteView.setTextViewText(R.id.item_4x2_k01_teacher_tv, it.teacher.toString())
            remoteView.setTextViewText(R.id.item_4x2_k01_room_tv, it.room.toString())
        }
        remoteView.setTextColor(R.id.item_4x2_k01_node_time_tv, txtColor)
        remoteView.setTextColor(R.id.item_4x2_k01_node_title_tv, txtColor)
        remoteView.setTextColor(R.id.item_4x2_k01_kc_title_tv, txtColor)
        remoteView.setTextColor(R.id.item_4x2_k01_teacher_tv, txtColor)
        remoteView.setTextColor(R.id.item_4x2_k01_room_tv, txtColor)
        // setInt calls the view's setBackgroundColor with txtColor, so the separator takes the
        // same colour as the text.
        remoteView.setInt(R.id.item_4x2_k01_sep_line_tv, "setBackgroundColor", txtColor)
        val intent = Intent()
        // Unlike the paged factory, the id here is taken from this row's own item, with 0 when it
        // has no kc.
        intent.putExtra("_on_item_click_data_", (itemInfo.kc?.referCourseTableRrId ?: 0L).toString())
        intent.putExtra("appWidgetId", appWidgetId)
        // Only the root layout receives the fill-in intent, which the platform merges into the
        // collection's pending intent template.
        remoteView.setOnClickFillInIntent(R.id.item_4x2_k01_root_layout, intent)
        return remoteView
    }

}
