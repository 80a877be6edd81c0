/*
 * Serves RemoteViewsFactory instances for collection widgets and keeps the per-widget configs and
 * item lists in the companion. Other code stores these through the put methods, keyed by the
 * widget id turned into a string. When a widget binds, onGetViewFactory reads the widget id, Kcb
 * id, layout style and widget type from the intent extras and picks a matter, clock-in or Kcb
 * factory, passing it the widget id. The maps live only in process memory, so lookups come back
 * empty after a process restart until the entries are put again.
 */
package cn.yq.days.assembly

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.IBinder
import android.widget.RemoteViewsService
import java.util.Collections

import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.aw.AwTemplateConfByClockIn
import cn.yq.days.model.aw.AwTemplateConfByKCB
import cn.yq.days.model.aw.AwTemplateConfByMatter
import cn.yq.days.model.kcb.KcbQueryItemInfo

import com.umeng.analytics.util.A0.ClockInRemoteViewsFactory
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widgetrender.MatterRemoteViewsFactory as MatterGridRemoteViewsFactory

class KcbRemoteService : RemoteViewsService() {

    companion object {

        private const val TAG = "KcbRemoteService"

        // key是appWidgetId，value是课程表数据列表
        private val kcbItems = Collections.synchronizedMap(LinkedHashMap<String, List<KcbQueryItemInfo>>())
        /**
         * Holds the config for each widget id, beside the Kcb item list above. Each
         * synchronizedMap locks on every single get or put, but a config and its items are stored
         * by separate calls.
         */
        private val kcbConfigs = Collections.synchronizedMap(LinkedHashMap<String, AwTemplateConfByKCB>())
        // key是appWidgetId，value是事项数据列表
        private val matterItems = Collections.synchronizedMap(LinkedHashMap<String, List<MatterInfo>>())
        private val matterConfigs = Collections.synchronizedMap(LinkedHashMap<String, AwTemplateConfByMatter>())
        // key是appWidgetId，value是打卡事项数据列表
        private val clockInItems = Collections.synchronizedMap(LinkedHashMap<String, List<ClockInHabitItem>>())
        private val clockInConfigs = Collections.synchronizedMap(LinkedHashMap<String, AwTemplateConfByClockIn>())

        fun getKcbConfig(appWidgetId: Int): AwTemplateConfByKCB? {
            return kcbConfigs[appWidgetId.toString()]
        }
        fun getClockInConfig(appWidgetId: Int): AwTemplateConfByClockIn? {
            return clockInConfigs[appWidgetId.toString()]
        }
        fun getMatterConfig(appWidgetId: Int): AwTemplateConfByMatter? {
            return matterConfigs[appWidgetId.toString()]
        }
        /**
         * A missing entry yields a fresh empty list, so the item getters never return null, unlike
         * the config getters.
         */
        fun getKcbItems(appWidgetId: Int) : List<KcbQueryItemInfo> {
            return kcbItems[appWidgetId.toString()] ?: ArrayList<KcbQueryItemInfo>()
        }
        fun getClockInItems(appWidgetId: Int) : List<ClockInHabitItem> {
            return clockInItems[appWidgetId.toString()] ?: ArrayList<ClockInHabitItem>()
        }
        fun getMatterItems(appWidgetId: Int) : List<MatterInfo> {
            return matterItems[appWidgetId.toString()] ?: ArrayList<MatterInfo>()
        }
        fun putKcbConfig(appWidgetId: Int, conf: AwTemplateConfByKCB) {
            kcbConfigs[appWidgetId.toString()] = conf
        }
        fun putClockInConfig(appWidgetId: Int, conf: AwTemplateConfByClockIn) {
            clockInConfigs[appWidgetId.toString()] = conf
        }
        fun putMatterConfig(appWidgetId: Int, conf: AwTemplateConfByMatter) {
            matterConfigs[appWidgetId.toString()] = conf
        }
        fun putKcbItems(appWidgetId: Int, dataLst: List<KcbQueryItemInfo>) {
            kcbItems[appWidgetId.toString()] = dataLst
        }
        fun putClockInItems(appWidgetId: Int, dataLst: List<ClockInHabitItem>) {
            clockInItems[appWidgetId.toString()] = dataLst
        }
        fun putMatterItems(appWidgetId: Int, dataLst: List<MatterInfo>) {
            matterItems[appWidgetId.toString()] = dataLst
        }

    }
    override fun onBind(intent: Intent?): IBinder? {
        DebugLog.info(TAG, "onBind()")
        return super.onBind(intent)
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        DebugLog.info(TAG, "onGetViewFactory_1(),intent.action=${intent?.action}")
        // A null intent or missing extras fall back to widget id 0, Kcb id 0, layout style 1 and
        // widget type 0.
        val appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0
        val kcbId = intent?.getLongExtra("_kcb_id_", 0L) ?: 0L
        val layoutStyle = intent?.getIntExtra("_app_widget_layout_style_", 1) ?: 1
        val widgetType = intent?.getIntExtra("_app_widget_type_", 0) ?: 0
        DebugLog.info(TAG, "onGetViewFactory_2(),appWidgetId=$appWidgetId,kcbId=$kcbId,layoutStyle=$layoutStyle")
        // For example, type MATTER with layout style 4 gets the grid factory, and with style 2 the
        // list factory. A type matching neither MATTER nor CLOCK_IN falls through to the Kcb
        // factories, as does the default type 0 unless one of those dbValues is 0.
        if(widgetType == AwWidgetType.MATTER.dbValue) {
            return if(layoutStyle == 4) {
                MatterGridRemoteViewsFactory(appWidgetId, layoutStyle)
            }else {
                MatterRemoteViewsFactory(appWidgetId, layoutStyle)
            }
        }else if (widgetType == AwWidgetType.CLOCK_IN.dbValue) {
            return ClockInRemoteViewsFactory(appWidgetId)
        }
        // Only layout style 1 gets the single Kcb factory; every other style, such as 2 or 4, gets
        // the paged one.
        return if(layoutStyle == 1) {
            KcbRemoteViewsFactory(appWidgetId, kcbId)
        }else {
            KcbPagedRemoteViewsFactory(appWidgetId, kcbId)
        }
    }

}
