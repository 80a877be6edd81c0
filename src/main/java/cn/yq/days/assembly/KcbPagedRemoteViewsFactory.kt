/*
 * Supplies a collection widget with pages of up to three course entries, one page per list
 * position, reading items from a per-widget list kept in KcbRemoteService. onDataSetChanged fills
 * that list from Kcb4x2WidgetBinder when it is empty, and getCount and getViewAt read the same
 * list, so both report nothing until it has been loaded. getViewAt ignores the position it is
 * asked for and draws whichever page index MySharePrefUtil stores for this widget. Text colour
 * comes from the cached config, or else from the config the database maps to the widget. Every
 * click fill-in intent carries the first list item's course table reference id and the widget id.
 */
package cn.yq.days.assembly

import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ThreadUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widget.Kcb4x2WidgetBinder
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.cancel

/**
 * appWidgetId keys the item list and the config in KcbRemoteService, and also the stored page
 * index; courseTableId is used only to load items when that list is empty.
 */
class KcbPagedRemoteViewsFactory(val appWidgetId: Int, val courseTableId: Long)
    : RemoteViewsService.RemoteViewsFactory, NetWordRequest {

    private val logTag = KcbPagedRemoteViewsFactory::class.java.simpleName
    /**
     * One page fills the three item_4x2_item1/2/3 slot groups in getViewAt, so changing this value
     * without the layout and those slots would skip or repeat items.
     */
    private val pageSize = 3

    override fun onCreate() {
        DebugLog.info(logTag, "onCreate()")
    }

    /**
     * The page count is the item count divided by three, rounded up: 7 items give 7 / 3 = 2 with
     * remainder 1, so 3 pages, while 6 items give exactly 2.
     */
    override fun getCount(): Int {
        val ds = KcbRemoteService.getKcbItems(appWidgetId)
        DebugLog.info(logTag, "getCount(),sz=${ds.size}")
        if (ds.size <= 0) {
            return 0
        }
        val pageCount = if (ds.size % pageSize == 0) (ds.size / pageSize) else (ds.size / pageSize) + 1
        DebugLog.info(logTag, "getCount(),pageCount=${pageCount}")
        return pageCount
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getItemId(position: Int): Long {
        // Ids are the page positions themselves, which is what makes the stable-ids claim below
        // hold.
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
        // Stops any coroutines still running in mainScope once the host tears the factory down.
        mainScope.cancel()
    }

    /**
     * A non-empty cached list is kept as it is, so newer course data only shows here if the list
     * in KcbRemoteService has been replaced first.
     */
    override fun onDataSetChanged() {
        DebugLog.info(logTag, "onDataSetChanged_begin(),appWidgetId=$appWidgetId")
        var ds = KcbRemoteService.getKcbItems(appWidgetId)
        if (ds.isEmpty()) {
            // If the loader also returns an empty list, that empty list is stored and loading is
            // tried again on the next call.
            ds = Kcb4x2WidgetBinder.loadCourseItems(courseTableId)
            KcbRemoteService.putKcbItems(appWidgetId, ds)
        }
        DebugLog.info(
            logTag, "onDataSetChanged_end(),appWidgetId=$appWidgetId,ds.size=${ds.size}," +
                "isMainThread=${ThreadUtils.isMainThread()}"
        )
    }

    /**
     * paramPosition is only logged; the page drawn always comes from the stored index.
     */
    override fun getViewAt(paramPosition: Int): RemoteViews? {
        DebugLog.info(logTag, "getViewAt(),paramPosition=" + paramPosition)
        val ds = KcbRemoteService.getKcbItems(appWidgetId)
        if (ds.isEmpty()) {
            DebugLog.info(logTag, "getViewAt(),ds is empty")
            return null
        }
        // A missing kc gives 0, and this one id is reused by all three slots' click intents.
        val referCourseTableRrId = ds[0].kc?.referCourseTableRrId ?: 0L
        val itemsSize = ds.size
        // The shown page is the stored position for this widget, wrapped to the page count
        val pagePosition = (MySharePrefUtil.getKcb02Pos(appWidgetId) % count).toInt()
        // count calls getCount again, which is at least 1 here because the list is non-empty; a
        // negative stored index stays negative after % and ends here with no view.
        if (pagePosition < 0 || pagePosition >= itemsSize) {
            DebugLog.error(logTag, "getViewAt(),pagePos=$pagePosition,ds.size=${ds.size}")
            return null
        }
        if (AppConstants.isDebug) DebugLog.info(logTag, "getViewAt_1(),pagePos=$pagePosition,ds.size=${ds.size}")

        // With no cached config, start from an empty MIDDLE config, use the database config mapped
        // to this widget if the mapping and config both exist, then convert it with toConfByKCB;
        // the result is not cached, so this lookup repeats on each call.
        var cal8k02 = KcbRemoteService.getKcbConfig(appWidgetId)
        if (cal8k02 == null) {
            // Any exception leaves cal8k02 null, and the text colour then falls back to white.
            try {
                var w = AwWidgetConfig.createEmptyWidgetConfig(AwWidgetSize.MIDDLE)
                val m = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
                if (m != null) {
                    val faqCf = AwWidgetConfigDao.getInstance().queryConfigById(m.configId)
                    if (faqCf != null) {
                        w = faqCf
                    }
                }
                cal8k02 = w.toConfByKCB()
            } catch (e: Exception) {
            }
        }
        // Slots read consecutive items from page * 3, and that index is always in range because
        // page is below the rounded-up page count: page 2 of 7 items reads index 6, while 7 and 8
        // are past the end, so slots two and three get null.
        val data1Position = pageSize * pagePosition
        val data2Position = data1Position + 1
        val data3Position = data1Position + 2
        val data1Info = ds[data1Position]
        val data2Info = if (data2Position < itemsSize) ds[data2Position] else null
        val data3Info = if (data3Position < itemsSize) ds[data3Position] else null
        if (AppConstants.isDebug) {
            DebugLog.info(
                logTag, "getViewAt_2(),pagePos=$pagePosition,ds.size=${ds.size},data1.title=${data1Info.kc?.name}"
            )
        }
        // -0x1 is the colour int 0xFFFFFFFF, opaque white, also used for a colour of 0 (not set).
        val txtColor = cal8k02?.textColor?.takeIf { it != 0 } ?: -0x1
        val remoteView = RemoteViews(AppConstants.pkgName, R.layout.layout_style_4x2_k02_launcher_child)
        remoteView.setTextViewText(R.id.item_4x2_item1_node_time_tv, data1Info.nodeIndexDesc)
        // A null timeInterval or kc leaves these text views showing whatever text the layout
        // defines.
        data1Info.timeInterval?.let {
            remoteView.setTextViewText(R.id.item_4x2_item1_node_title_tv, it.descByIndex())
        }
        data1Info.kc?.let {
            remoteView.setTextViewText(R.id.item_4x2_item1_kc_title_tv, it.name)
            remoteView.setTextViewText(R.id.item_4x2_item1_teacher_tv, it.teacher.toString())
            remoteView.setTextViewText(R.id.item_4x2_item1_room_tv, it.room.toString())
        }
        remoteView.setTextColor(R.id.item_4x2_item1_node_time_tv, txtColor)
        remoteView.setTextColor(R.id.item_4x2_item1_node_title_tv, txtColor)
        remoteView.setTextColor(R.id.item_4x2_item1_kc_title_tv, txtColor)
        remoteView.setTextColor(R.id.item_4x2_item1_teacher_tv, txtColor)
        remoteView.setTextColor(R.id.item_4x2_item1_room_tv, txtColor)
        val data1Intent = Intent()
        data1Intent.putExtra("_on_item_click_data_", referCourseTableRrId.toString())
        data1Intent.putExtra("appWidgetId", appWidgetId)
        // The platform merges fill-in intents into the pending intent template set on the
        // collection view; the slot's layout and its root_tv carry the same extras.
        remoteView.setOnClickFillInIntent(R.id.item_4x2_item1_root_layout, data1Intent)
        remoteView.setOnClickFillInIntent(R.id.item_4x2_item1_root_tv, data1Intent)
        // INVISIBLE rather than GONE keeps the empty slot's space, so a short last page keeps the
        // same arrangement as a full one.
        if (data2Info == null) {
            remoteView.setViewVisibility(R.id.item_4x2_item2_root_layout, View.INVISIBLE)
        } else {
            remoteView.setViewVisibility(R.id.item_4x2_item2_root_layout, View.VISIBLE)
            remoteView.setTextViewText(R.id.item_4x2_item2_node_time_tv, data2Info.nodeIndexDesc)
            data2Info.timeInterval?.let {
                remoteView.setTextViewText(R.id.item_4x2_item2_node_title_tv, it.descByIndex())
            }
            data2Info.kc?.let {
                remoteView.setTextViewText(R.id.item_4x2_item2_kc_title_tv, it.name)
                remoteView.setTextViewText(R.id.item_4x2_item2_teacher_tv, it.teacher.toString())
                remoteView.setTextViewText(R.id.item_4x2_item2_room_tv, it.room.toString())
            }
            remoteView.setTextColor(R.id.item_4x2_item2_node_time_tv, txtColor)
            remoteView.setTextColor(R.id.item_4x2_item2_node_title_tv, txtColor)
            remoteView.setTextColor(R.id.item_4x2_item2_kc_title_tv, txtColor)
            remoteView.setTextColor(R.id.item_4x2_item2_teacher_tv, txtColor)
            remoteView.setTextColor(R.id.item_4x2_item2_room_tv, txtColor)
        }
        // Intents are attached even to hidden slots and carry the same first-item id as slot one.
        val data2Intent = Intent()
        data2Intent.putExtra("_on_item_click_data_", referCourseTableRrId.toString())
        data2Intent.putExtra("appWidgetId", appWidgetId)
        remoteView.setOnClickFillInIntent(R.id.item_4x2_item2_root_layout, data2Intent)
        remoteView.setOnClickFillInIntent(R.id.item_4x2_item2_root_tv, data2Intent)
        if (data3Info == null) {
            remoteView.setViewVisibility(R.id.item_4x2_item3_root_layout, View.INVISIBLE)
        } else {
            remoteView.setViewVisibility(R.id.item_4x2_item3_root_layout, View.VISIBLE)
            remoteView.setTextViewText(R.id.item_4x2_item3_node_time_tv, data3Info.nodeIndexDesc)
            data3Info.timeInterval?.let {
                remoteView.setTextViewText(R.id.item_4x2_item3_node_title_tv, it.descByIndex())
            }
            data3Info.kc?.let {
                remoteView.setTextViewText(R.id.item_4x2_item3_kc_title_tv, it.name)
                remoteView.setTextViewText(R.id.item_4x2_item3_teacher_tv, it.teacher.toString())
                remoteView.setTextViewText(R.id.item_4x2_item3_room_tv, it.room.toString())
            }
            remoteView.setTextColor(R.id.item_4x2_item3_node_time_tv, txtColor)
            remoteView.setTextColor(R.id.item_4x2_item3_node_title_tv, txtColor)
            remoteView.setTextColor(R.id.item_4x2_item3_kc_title_tv, txtColor)
            remoteView.setTextColor(R.id.item_4x2_item3_teacher_tv, txtColor)
            remoteView.setTextColor(R.id.item_4x2_item3_room_tv, txtColor)
        }
        val data3Intent = Intent()
        data3Intent.putExtra("_on_item_click_data_", referCourseTableRrId.toString())
        data3Intent.putExtra("appWidgetId", appWidgetId)
        remoteView.setOnClickFillInIntent(R.id.item_4x2_item3_root_layout, data3Intent)
        remoteView.setOnClickFillInIntent(R.id.item_4x2_item3_root_tv, data3Intent)
        if (AppConstants.isDebug) {
            DebugLog.info(logTag, "getViewAt_3(),pagePos=$pagePosition,ds.size=${ds.size},suc")
        }
        return remoteView
    }

}
